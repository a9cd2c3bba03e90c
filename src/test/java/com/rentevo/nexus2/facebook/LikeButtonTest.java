/*
 * Drives the like button on a fully started game activity and checks its two steps: the first
 * click only signs in and stores the session, and the next records the click and opens the page.
 * Each test gets a fresh activity. The session is read from the activity's private preferences
 * file, so whatever the button writes there can be seen here. A Facebook subclass passed to init
 * shows which request code reaches authorize.
 */
package com.rentevo.nexus2.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.facebook.android.Facebook;
import com.rentevo.projectn.global.R;
import com.rentevo.projectn.global.SkeletonLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The like button on the game screen: sign in first, then the page. */
@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {
	private SkeletonLauncher game;
	private LikeButton like;
	private SharedPreferences session;

	@Before
	public void start() {
		game = Robolectric.setupActivity(SkeletonLauncher.class);
		like = game.findViewById(R.id.like);
		// Opened with the same name and private mode that the assertions expect the button to
		// write to; reading it after a click is how the tests see the sign-in.
		session = game.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
	}

	@Test
	public void theFirstClickSignsInAndTheNextOpensThePage() {
		ShadowActivity screen = shadowOf(game);
		like.performClick();
		assertNotNull(session.getString("access_token", null));
		// Signing in alone must start no activity, so the queue of started intents stays empty
		// after the first click.
		assertNull(screen.getNextStartedActivity());

		like.performClick();
		assertTrue(session.getBoolean("like_click", false));
		assertEquals(Uri.parse("fb://page/YOUR_PAGE_ID"), screen.getNextStartedActivity().getData());
	}

	@Test
	public void signingInCarriesTheCallersRequestCode() {
		int[] asked = {-1};
		// The override only records activityCode and never calls the listener back.
		like.init(game, 7, new Facebook("app") {
			@Override
			public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
				asked[0] = activityCode;
			}
		});
		like.performClick();
		assertEquals(7, asked[0]);
	}

	@Test
	public void withoutTheAppThePageOpensOnTheWeb() {
		Uri web = Uri.parse("http://m.facebook.com/examplegames");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web address resolves to an activity, and checkActivities makes starting an
		// unresolvable intent fail, so the browser entry is the one route left to the page.
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		shadowOf(game.getApplication()).checkActivities(true);
		// Two clicks: the first signs in and the second opens the page.
		like.performClick();
		like.performClick();
		assertEquals(web, shadowOf(game).getNextStartedActivity().getData());
	}
}
