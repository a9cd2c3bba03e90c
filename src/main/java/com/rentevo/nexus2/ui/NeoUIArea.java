package com.rentevo.nexus2.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * One area of the UI controller's screen: it is drawn and touched while it is not hidden.
 */
public abstract class NeoUIArea {
	public boolean mIsHidden = false;
	public int mStatus = 0;

	public void setIsHidden(boolean isHidden) {
		mIsHidden = isHidden;
	}

	public abstract void onDraw(Canvas canvas);

	public abstract boolean onTouchEvent(MotionEvent event);
}
