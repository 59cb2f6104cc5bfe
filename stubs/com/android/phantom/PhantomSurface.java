// Stand-in for the game engine's surface: a plain View, not the engine. It keeps the callback
// that the engine calls and prints the messages that the game would get.
package com.android.phantom;

import android.content.Context;
import android.view.View;

public class PhantomSurface extends View {
	/** The callback that the engine calls, as set by SetCallback. */
	public static PhantomCallback callback;

	public PhantomSurface(Context context) {
		super(context);
	}

	public static void SetCallback(PhantomCallback phantomCallback) {
		callback = phantomCallback;
	}

	/** Hands a message to the game; the stand-in prints it. */
	public void sendMessage(int what, String data) {
		System.out.println("engine got message " + what + ": " + data);
	}
}
