package com.rentevo.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.vending.licensing.LicenseChecker;
import com.rentevo.lib.profile.GvProfileData;

/**
 * The launcher's base: asks the store's licence service first, and starts the profile's game
 * activity, with the profile bundle, only when the licence is allowed.
 */
public class GvDrmActivity extends Activity {
	protected boolean needsDelayStart = false;
	protected int timeToWait = 0;

	protected void startGameActivity() {
		LicenseChecker.checkAccess(new LicenseChecker.Callback() {
			public void allow() {
				startGame();
			}

			public void dontAllow() {
				Toast.makeText(GvDrmActivity.this, "This copy of the game is not licensed.", Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}

	private void startGame() {
		final Intent intent = new Intent();
		intent.setClassName(this, GvProfileData.getComponentName());
		intent.putExtras(GvProfileData.getProfileBundle());
		Runnable start = new Runnable() {
			public void run() {
				startActivity(intent);
				finish();
			}
		};
		if (needsDelayStart) {
			new Handler().postDelayed(start, timeToWait);
		} else {
			start.run();
		}
	}
}
