package com.rentevo.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the game's activities: keeps the running one for the static calls of the engine side,
 * and whether it is paused.
 */
public class GvActivity extends Activity {
	public static GvActivity myActivity;
	public static boolean mPause = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mPause = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPause = false;
	}
}
