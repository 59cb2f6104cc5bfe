// Stand-in for the game engine's activity: it only creates the surface it hosts and shows it.
package com.android.phantom;

import android.app.Activity;
import android.os.Bundle;

public class PhantomActivity extends Activity {
	/** The engine's surface, shown by onCreate. */
	public PhantomSurface engine;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new PhantomSurface(this);
		setContentView(engine);
	}
}
