/*
 * Robolectric tests that draw strokes on the game screen's gesture overlay and check what
 * NexusTouch reports. They cover engine events and listener calls for swipes, names from the
 * gesture library and from the custom direction rule, and the trail's points. Each test starts a
 * fresh SkeletonLauncher, reads the touch handler made in its onCreate, and checks the engine
 * events in Natives.events.
 */
package com.rentevo.nexus2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rentevo.projectn.global.R;
import com.rentevo.projectn.global.SkeletonLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Strokes drawn on the game screen: swipes, the gesture library, the trail, custom gestures. */
@RunWith(RobolectricTestRunner.class)
public class NexusTouchTest {
	private View overlay;
	private NexusTouch touch;

	@Before
	public void start() {
		SkeletonLauncher game = Robolectric.setupActivity(SkeletonLauncher.class);
		overlay = game.findViewById(R.id.gestures);
		touch = NexusGLActivity.m_touch;
		// Cleared so that events sent while the screen was set up do not count.
		Natives.events.clear();
	}

	@After
	public void reset() {
		// These switches are static and would carry into the next test if left on.
		NexusTouch.SetCheckGestureBuilder(false);
		NexusTouch.SetCheckUseCustomeGesture(false);
	}

	/** Draws the points 10 ms apart, then lets the overlay finish with the stroke. */
	private void draw(float[][] points) {
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			// With the points 10 ms apart, a 10-step stroke lasts 100 ms.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			overlay.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, points[i][0], points[i][1], 0));
		}
		// Running a second of main-looper time lets work that the overlay posts after the release
		// finish before the test reads the results.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void stroke(float x0, float y0, float x1, float y1, int steps) {
		float[][] points = new float[steps + 1][];
		for (int i = 0; i <= steps; i++) {
			// Evenly spaced points that include both ends, so stroke(100, 400, 100, 100, 3) gives
			// y values of 400, 300, 200 and 100.
			points[i] = new float[] { x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps };
		}
		draw(points);
	}

	private int swipe(float x0, float y0, float x1, float y1, int steps) {
		Natives.events.clear();
		stroke(x0, y0, x1, y1, steps);
		// The first recorded event whose code lies strictly between 40 and 45, or 0 when there is
		// none.
		return Natives.events.stream().filter(e -> e[0] > 40 && e[0] < 45).mapToInt(e -> e[0]).findFirst().orElse(0);
	}

	@Test
	public void swipesSendTheirDirectionAboveBothLimits() {
		NexusTouch.SetCheckGestureBuilder(true);
		touch.setSimpleFling(true, 200, 120);
		List<Integer> told = new ArrayList<>();
		touch.setOnFlingPerformedListener(told::add);
		// Each of these four swipes covers 250 to 300 pixels in 100 ms.
		assertEquals(NexusHal.NEXUS_GESTURE_FLING_RTOL_EVENT, swipe(300, 200, 50, 210, 10));
		assertEquals(NexusHal.NEXUS_GESTURE_FLING_LTOR_EVENT, swipe(50, 200, 300, 190, 10));
		assertEquals(NexusHal.NEXUS_GESTURE_FLING_BTOT_EVENT, swipe(150, 400, 160, 100, 10));
		assertEquals(NexusHal.NEXUS_GESTURE_FLING_TTOB_EVENT, swipe(150, 100, 140, 400, 10));
		// Only 100 pixels in the same 100 ms sends no swipe event.
		assertEquals("too short", 0, swipe(200, 200, 100, 200, 10));
		// R_TO_L, L_TO_R, B_TO_T, T_TO_B
		assertEquals(Arrays.asList(0, 1, 2, 3), told);
		told.clear();
		touch.setFlingDirections(NexusTouch.FLING_HORIZONTAL);
		// With only horizontal directions allowed, the upward swipe still reaches the engine, but
		// the listener is not called.
		assertEquals(NexusHal.NEXUS_GESTURE_FLING_BTOT_EVENT, swipe(150, 400, 160, 100, 10));
		assertEquals("an upward swipe is not horizontal", 0, told.size());
		// 250 pixels over 200 steps takes 2 seconds, and that sends nothing.
		assertEquals("too slow", 0, swipe(300, 200, 50, 200, 200));
	}

	@Test
	public void aDrawnStrokeIsNamedFromTheLibrary() {
		NexusTouch.SetCheckGestureBuilder(true);
		touch.setGestureEnable(true);
		stroke(150, 400, 150, 100, 10);
		assertEquals("GESTURE_UP", touch.getGestureName());
		// Clears the name, so the next read reflects only the second stroke.
		touch.initGestureName();
		stroke(150, 100, 150, 400, 10);
		assertEquals("GESTURE_DOWN", touch.getGestureName());
		// a circle fits no gesture of the library
		float[][] circle = new float[17][];
		for (int i = 0; i <= 16; i++) {
			// Sixteen steps of 22.5 degrees around a circle of radius 100 centred at (200, 250),
			// with the last point closing the loop.
			circle[i] = new float[] { 200 + 100 * (float) Math.cos(i * Math.PI / 8), 250 + 100 * (float) Math.sin(i * Math.PI / 8) };
		}
		draw(circle);
		assertEquals("GESTURE_NONE", touch.getGestureName());
	}

	@Test
	public void theTrailGivesTheStrokesPoints() {
		NexusTouch.SetCheckGestureBuilder(true);
		touch.setShowGestureLine(true);
		touch.setGestureEnable(true);
		stroke(100, 400, 100, 100, 3);
		// Three steps give four points, reported in drawing order.
		assertEquals(4, touch.getFlingLength());
		assertArrayEquals(new int[] { 100, 100, 100, 100 }, touch.getFlingX());
		assertArrayEquals(new int[] { 400, 300, 200, 100 }, touch.getFlingY());
		assertEquals(100, touch.getFlingLastY());
	}

	@Test
	public void customGesturesAreNamedByDirection() {
		NexusTouch.SetCheckUseCustomeGesture(true);
		stroke(50, 200, 300, 200, 10);
		assertEquals("GESTURE_RIGHT", touch.getGestureName());
		// The longer side of this stroke, 10 pixels, is under the 50-pixel minimum in
		// BB_CustomeGesture.
		stroke(200, 200, 210, 205, 10);
		assertEquals("GESTURE_NONE", touch.getGestureName());
		touch.initGestureName();
		assertNull(touch.getGestureName());
	}
}
