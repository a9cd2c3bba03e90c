package com.rentevo.nexus2;

import android.view.MotionEvent;

/**
 * The game's own gestures: names a stroke by its main direction, with the names the gesture
 * library uses.
 */
public class BB_CustomeGesture {
	/** A stroke shorter than this, in pixels, makes no gesture. */
	private static final float MIN_LENGTH = 50.0f;

	private static float startX;
	private static float startY;
	private static String gestureName = null;

	public static void setTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			startY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - startX;
			float dy = event.getY() - startY;
			if (Math.max(Math.abs(dx), Math.abs(dy)) < MIN_LENGTH) {
				gestureName = "GESTURE_NONE";
			} else if (Math.abs(dx) > Math.abs(dy)) {
				gestureName = dx > 0 ? "GESTURE_RIGHT" : "GESTURE_LEFT";
			} else {
				gestureName = dy > 0 ? "GESTURE_DOWN" : "GESTURE_UP";
			}
			break;
		}
	}

	public static String getCustomeGestureName() {
		return gestureName;
	}

	public static void initCustomeGestureName() {
		gestureName = null;
	}
}
