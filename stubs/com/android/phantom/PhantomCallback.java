// Stand-in for the game engine's callback interface (the engine is not part of this project).
package com.android.phantom;

/** What the engine calls on the activity that hosts it. */
public interface PhantomCallback {
	void restoreBuy(String data);

	void showAd(int x, int y);

	void hideAd();

	void openEdit(String text, int x, int y, int width, int height);

	void closeEdit();

	void showBuy(String data);

	void onFrameMove();
}
