package com.rentevo.nexus2.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.rentevo.nexus2.NexusHal;

/**
 * The game's number box: a text box that takes digits only.
 */
public class UIEditNumber extends UIEditText {
	public UIEditNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		closeEvent = NexusHal.NEXUS_EDITNUMBER_EDITOR_CLOSE;
		setInputType(InputType.TYPE_CLASS_NUMBER);
	}
}
