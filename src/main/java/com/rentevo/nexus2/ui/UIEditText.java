package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusHal;

/**
 * The game's text box: the keyboard's done action tells the engine, which then reads the text.
 */
public class UIEditText extends EditText {
	protected int closeEvent = NexusHal.NEXUS_EDITTEXT_EDITOR_CLOSE;

	public UIEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onEditorAction(int actionCode) {
		if (actionCode == EditorInfo.IME_ACTION_DONE) {
			Natives.handleCletEvent(closeEvent, 0, 0, 0);
		}
		super.onEditorAction(actionCode);
	}

	public void clearText() {
		setText("");
	}
}
