package com.rentevo.projectn.global;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its Android, and prints what it shows: the launcher at the
 * licence gate, then the game screen behind it. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Activity launcher = Robolectric.setupActivity(DRMLicensing.class);
		System.out.println("DRMLicensing: \"" + ShadowToast.getTextOfLatestToast() + "\", finishing="
				+ launcher.isFinishing() + ", started=" + shadowOf(launcher).getNextStartedActivity());
		System.out.println("SkeletonLauncher, started behind the gate:");
		print(Robolectric.setupActivity(SkeletonLauncher.class).findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
		int visibility = view.getVisibility();
		System.out.println(indent + view.getClass().getSimpleName() + id + " "
				+ (visibility == View.VISIBLE ? "shown" : visibility == View.GONE ? "gone" : "hidden")
				+ " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
