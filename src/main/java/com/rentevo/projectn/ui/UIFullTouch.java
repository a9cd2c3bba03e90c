/*
 * A full-screen UI area: it stretches the title drawable over the canvas and turns press, move and
 * release into engine pointer events at whole-pixel positions.
 */
package com.rentevo.projectn.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.NexusHal;
import com.rentevo.nexus2.ui.NeoUIArea;
import com.rentevo.projectn.global.R;

/**
 * The whole screen as one area: it draws the logo and hands every touch to the engine as a
 * pointer event.
 */
public class UIFullTouch extends NeoUIArea {
	private Drawable logo;

	/**
	 * Must run before the first onDraw, which uses the logo.
	 */
	public void initialize() {
		logo = NexusGLActivity.myActivity.getResources().getDrawable(R.drawable.title);
	}

	@Override
	public void onDraw(Canvas canvas) {
		logo.setBounds(canvas.getClipBounds());
		logo.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int type;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: type = NexusHal.MH_POINTER_PRESSEVENT; break;
		case MotionEvent.ACTION_MOVE: type = NexusHal.MH_POINTER_MOVEEVENT; break;
		case MotionEvent.ACTION_UP: type = NexusHal.MH_POINTER_RELEASEEVENT; break;
		// Other actions, such as cancel, send nothing and report the touch as unhandled.
		default: return false;
		}
		// The coordinates are cut to ints, so a touch at 12.7, 30.2 arrives as 12, 30; the second
		// argument is always 0.
		NexusGLRenderer.m_renderer.setTouchEvent(type, 0, (int) event.getX(), (int) event.getY());
		return true;
	}
}
