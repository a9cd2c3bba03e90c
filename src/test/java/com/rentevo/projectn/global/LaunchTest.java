/*
 * Starts the two activities under Robolectric. The licence gate must refuse and finish without
 * starting the game, and the game activity's start-up state is checked. That check covers the
 * static renderer, touch and activity fields, the controller view sitting inside a gesture
 * overlay, the input boxes and the like and Live buttons starting out hidden, and drawing the
 * controller painting the logo.
 */
package com.rentevo.projectn.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.projectn.ui.SkeletonUIControllerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void theLicenceGateRefusesAndStartsNoGame() {
		Activity launcher = Robolectric.setupActivity(DRMLicensing.class);
		assertTrue(launcher.isFinishing());
		assertEquals("This copy of the game is not licensed.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}

	@Test
	public void theGameScreenShowsTheControllerAtTheLogo() {
		SkeletonLauncher game = Robolectric.setupActivity(SkeletonLauncher.class);
		// myActivity is static, so it must point at the activity just created and not at an
		// earlier one.
		assertEquals(game, NexusGLActivity.myActivity);
		assertTrue(NexusGLRenderer.m_renderer != null && NexusGLActivity.m_touch != null);
		SkeletonUIControllerView controller = game.findViewById(R.id.UIView01);
		assertTrue(controller.getParent() instanceof GestureOverlayView);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.text_edit).getVisibility());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.number_edit).getVisibility());
		assertEquals(View.GONE, game.findViewById(R.id.like).getVisibility());
		assertEquals(View.GONE, game.findViewById(R.id.buttonLive).getVisibility());
		// the logo screen draws the logo, a dark red placeholder
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		controller.draw(new Canvas(screen));
		// Only the centre pixel of the 20x20 bitmap is compared, so the logo need only cover that
		// spot.
		assertEquals(0xff8b1a1a, screen.getPixel(10, 10));
	}
}
