/*
 * Base of the game's UI view. Subclasses define the areas of each status and the sound and
 * vibration hooks. This class switches the status, hands each touch to every shown area and then
 * to NexusTouch, and maps Android key codes to NexusHal ones. A status change hides everything,
 * lets the subclass show the new status's areas, then asks for a redraw.
 */
package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.rentevo.nexus2.NexusHal;
import com.rentevo.nexus2.NexusTouch;

import java.util.ArrayList;

/**
 * The game's UI over the engine's screen: the engine changes its status, the game shows the areas
 * of each status, and the view hands touches to its shown areas and keys to the engine.
 */
public abstract class NeoUIControllerView extends View {
	protected int uiStatus;
	protected final SubViews subViews = new SubViews();

	public NeoUIControllerView(Context context) {
		super(context);
		// Lets the view take focus in touch mode, so the requestFocus in SkeletonLauncher makes it
		// the target of key events.
		setFocusableInTouchMode(true);
	}

	public NeoUIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusableInTouchMode(true);
	}

	public abstract void onInitialize();

	public abstract void hideAllUI();

	public abstract void OnEvent(int flag);

	public abstract void setUIState();

	public abstract void OnUIStatusChange(int status);

	public abstract void OnSoundPlay(int sndID, int vol, boolean isLoop);

	public abstract void OnStopSound();

	public abstract void OnVibrate(int time);

	public void addSubView(NeoUIArea area) {
		subViews.add(area);
	}

	public void changeUIStatus(int status) {
		// Hiding first keeps areas of the old status from staying visible beside those that
		// setUIState shows; postInvalidate lets this run off the UI thread.
		hideAllUI();
		uiStatus = status;
		setUIState();
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (int i = 0; i < subViews.getElemetsSize(); i++) {
			NeoUIArea area = subViews.getElement(i);
			if (!area.mIsHidden) {
				// Each shown area sees the event whatever it returns, so no area can keep the
				// event from another.
				area.onTouchEvent(event);
			}
		}
		// The view's answer comes only from NexusTouch, never from the areas.
		return NexusTouch.onTouchEvent(event);
	}

	/** The NexusHal key code of an Android key code, MH_KEY_INVALID when it has none. */
	public int getHalKeyCode(int keyCode) {
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			// The Android digit codes are contiguous, so KEYCODE_5 gives MH_KEY_0 plus 5.
			return NexusHal.MH_KEY_0 + keyCode - KeyEvent.KEYCODE_0;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: return NexusHal.MH_KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN: return NexusHal.MH_KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT: return NexusHal.MH_KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return NexusHal.MH_KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER: return NexusHal.MH_KEY_SELECT;
		case KeyEvent.KEYCODE_SOFT_LEFT: return NexusHal.MH_KEY_SOFT1;
		case KeyEvent.KEYCODE_SOFT_RIGHT: return NexusHal.MH_KEY_SOFT2;
		case KeyEvent.KEYCODE_CALL: return NexusHal.MH_KEY_SEND;
		case KeyEvent.KEYCODE_ENDCALL: return NexusHal.MH_KEY_END;
		case KeyEvent.KEYCODE_POWER: return NexusHal.MH_KEY_POWER;
		case KeyEvent.KEYCODE_VOLUME_UP: return NexusHal.MH_KEY_SIDE_UP;
		case KeyEvent.KEYCODE_VOLUME_DOWN: return NexusHal.MH_KEY_SIDE_DOWN;
		case KeyEvent.KEYCODE_STAR: return NexusHal.MH_KEY_ASTERISK;
		case KeyEvent.KEYCODE_POUND: return NexusHal.MH_KEY_POUND;
		// Back and clear both map to MH_KEY_CLEAR.
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CLEAR: return NexusHal.MH_KEY_CLEAR;
		default: return NexusHal.MH_KEY_INVALID;
		}
	}

	/** The areas, in the order they were added. */
	public static class SubViews extends ArrayList<NeoUIArea> {
		public NeoUIArea getElement(int index) {
			return get(index);
		}

		public int getElemetsSize() {
			return size();
		}
	}
}
