/*
 * Checks how the game activity's controller view reacts when the engine changes the UI status, and
 * how keys, touches, text boxes, sound and vibration are passed back to the engine. Every event
 * handed to the engine lands in Natives.events as an int array holding the type and three values,
 * and lastEvent reads the newest one. status calls OnUIStatusChange and then idles the main
 * looper, so any work it posted to the main thread has run before the asserts.
 */
package com.rentevo.nexus2.ui;

import static com.rentevo.projectn.ui.SkeletonUIControllerView.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusHal;
import com.rentevo.projectn.global.R;
import com.rentevo.projectn.global.SkeletonLauncher;
import com.rentevo.projectn.ui.SkeletonUIControllerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game screen as the engine drives it: states, boxes, keys, touch, sound, news and Live. */
@RunWith(RobolectricTestRunner.class)
public class SkeletonScreenTest {
	private SkeletonLauncher game;
	private SkeletonUIControllerView controller;

	@Before
	public void start() {
		game = Robolectric.setupActivity(SkeletonLauncher.class);
		controller = game.findViewById(R.id.UIView01);
		// events is a static list shared by all tests, so it is emptied here; otherwise events
		// from activity setup or earlier tests would shift every index used below.
		Natives.events.clear();
	}

	private void status(int status) {
		controller.OnUIStatusChange(status);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int visibility(int id) {
		return game.findViewById(id).getVisibility();
	}

	private int[] lastEvent() {
		// Throws if no event was recorded, since size() - 1 is then -1.
		return Natives.events.get(Natives.events.size() - 1);
	}

	@Test
	public void eachStatusShowsItsBannersAndButtons() {
		status(UI_STATUS_TITLE);
		assertEquals(View.VISIBLE, visibility(SkeletonLauncher.nNw1));
		status(UI_STATUS_NEWS);
		assertEquals(View.VISIBLE, visibility(SkeletonLauncher.nNw3));
		assertEquals(View.VISIBLE, visibility(R.id.buttonLive));
		assertEquals(View.VISIBLE, visibility(R.id.like));
		game.findViewById(R.id.buttonLive).performClick();
		// Tapping Live on the news screen sends the Live event asking for sign-in, with zero
		// values.
		assertArrayEquals(new int[] { NexusHal.NEXUS_RENTEVO_LIVE_EVENT, NexusHal.RENTEVO_LIVE_NEED_LOGIN, 0, 0 }, lastEvent());
		Natives.events.clear();
		status(UI_STATUS_HELP);
		assertEquals(View.GONE, visibility(R.id.buttonLive));
		assertEquals(View.GONE, visibility(R.id.like));
		status(UI_STATUS_EDIT);
		// Asking for the edit state leaves the controller in full-touch state instead, and sends
		// the need-login Live event again; the clear above proves this event is a new one.
		assertEquals(UI_STATUS_FULLTOUCH, controller.uiStatus);
		assertEquals(View.GONE, visibility(SkeletonLauncher.nNw3));
		assertArrayEquals(new int[] { NexusHal.NEXUS_RENTEVO_LIVE_EVENT, NexusHal.RENTEVO_LIVE_NEED_LOGIN, 0, 0 }, lastEvent());
		status(UI_STATUS_FIRST_TOWNSTATE);
		// The first-town status is stored as the already-town status.
		assertEquals(UI_STATUS_ALREADY_TOWNSTATE, controller.uiStatus);
		assertEquals(View.VISIBLE, visibility(SkeletonLauncher.nNw2));
	}

	@Test
	public void theBoxesTakeTextAndTellTheEngineWhenDone() {
		status(UI_STATUS_EDIT_MY_INPUT_VISIBLE);
		// The text box must be shown, focused and enabled at once, and the loading dialog hidden,
		// before any typing.
		assertTrue(textInput.isShown() && textInput.isFocused() && textInput.isEnabled());
		assertTrue(Natives.loadingDialogHidden);
		// Typing goes through the box's own input connection, as a soft keyboard would, and
		// IME_ACTION_DONE closes the editor and reports the close to the engine.
		InputConnection keyboard = textInput.onCreateInputConnection(new EditorInfo());
		keyboard.commitText("Hero", 1);
		keyboard.performEditorAction(EditorInfo.IME_ACTION_DONE);
		assertArrayEquals(new int[] { NexusHal.NEXUS_EDITTEXT_EDITOR_CLOSE, 0, 0, 0 }, lastEvent());
		assertEquals("Hero", textInput.getText().toString());

		status(UI_STATUS_EDIT_NUMBER_INPUT_VISIBLE);
		// Switching to the number box hides the text box and empties it.
		assertEquals(View.INVISIBLE, textInput.getVisibility());
		assertEquals("", textInput.getText().toString());
		assertTrue(numberInput.isShown() && numberInput.isFocused());
		// A letter typed into the number box is dropped, so of A, 4 and 2 only "42" remains.
		for (int key : new int[] { KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_2 }) {
			numberInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}
		assertEquals("42", numberInput.getText().toString());
		numberInput.onCreateInputConnection(new EditorInfo()).performEditorAction(EditorInfo.IME_ACTION_DONE);
		assertArrayEquals(new int[] { NexusHal.NEXUS_EDITNUMBER_EDITOR_CLOSE, 0, 0, 0 }, lastEvent());
	}

	/**
	 * Builds the key event with an explicit repeat count, which the two-argument constructor
	 * cannot set; both timestamps are now.
	 */
	private void key(int action, int code, int repeat) {
		long now = SystemClock.uptimeMillis();
		game.dispatchKeyEvent(new KeyEvent(now, now, action, code, repeat));
	}

	@Test
	public void keysReachTheEngineAsHalCodes() {
		int[][] expected = { { KeyEvent.KEYCODE_DPAD_UP, NexusHal.MH_KEY_UP }, { KeyEvent.KEYCODE_DPAD_CENTER, NexusHal.MH_KEY_SELECT },
				{ KeyEvent.KEYCODE_7, NexusHal.MH_KEY_7 }, { KeyEvent.KEYCODE_STAR, NexusHal.MH_KEY_ASTERISK },
				{ KeyEvent.KEYCODE_POUND, NexusHal.MH_KEY_POUND }, { KeyEvent.KEYCODE_A, NexusHal.MH_KEY_INVALID } };
		for (int[] pair : expected) {
			key(KeyEvent.ACTION_DOWN, pair[0], 0);
			// Key down reaches the engine as event type 2 and key up as type 3, each with the
			// mapped HAL code; an unmapped key such as A still sends events, with MH_KEY_INVALID.
			assertArrayEquals(new int[] { 2, pair[1], 0, 0 }, lastEvent());
			key(KeyEvent.ACTION_UP, pair[0], 0);
			assertArrayEquals(new int[] { 3, pair[1], 0, 0 }, lastEvent());
		}
		Natives.events.clear();
		// A held back key arrives again with repeat count 1, yet only the first press reaches the
		// engine, as MH_KEY_CLEAR.
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1);
		assertEquals(1, Natives.events.size());
		assertArrayEquals(new int[] { 2, NexusHal.MH_KEY_CLEAR, 0, 0 }, lastEvent());
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Sent to the gestures area; the engine gets pointer 0 and the x and y coordinates as the
		// three values.
		game.findViewById(R.id.gestures).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void touchesReachTheEngineUntilTheAreaHides() {
		touch(MotionEvent.ACTION_DOWN, 10, 20);
		touch(MotionEvent.ACTION_MOVE, 30, 40);
		touch(MotionEvent.ACTION_UP, 50, 60);
		assertArrayEquals(new int[] { NexusHal.MH_POINTER_PRESSEVENT, 0, 10, 20 }, Natives.events.get(0));
		assertArrayEquals(new int[] { NexusHal.MH_POINTER_MOVEEVENT, 0, 30, 40 }, Natives.events.get(1));
		assertArrayEquals(new int[] { NexusHal.MH_POINTER_RELEASEEVENT, 0, 50, 60 }, Natives.events.get(2));

		// Exit finishes the activity, and after that a touch on the area sends nothing.
		status(UI_STATUS_EXIT);
		assertTrue(game.isFinishing());
		Natives.events.clear();
		touch(MotionEvent.ACTION_DOWN, 10, 20);
		assertEquals(0, Natives.events.size());
	}

	@Test
	public void soundSetsTheMusicVolumeAndVibrates() {
		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		controller.OnSoundPlay(4, 75, false);
		// Volume 75 sets the music stream to seven tenths of its maximum in integer steps: with a
		// maximum of 15, 15 * 7 / 10 = 10.
		assertEquals(max * 7 / 10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Passing 0 with true stops the music and leaves the stream at 0.
		controller.OnSoundPlay(4, 0, true);
		assertEquals("the music stops", 0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		controller.OnSoundPlay(4, 75, false);
		controller.OnStopSound();
		assertEquals("every sound stops", 0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		controller.OnVibrate(300);
		// The vibrator shadow records the length of the last vibration in milliseconds.
		assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
}
