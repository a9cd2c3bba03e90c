package com.rentevo.projectn.global;

import android.os.Bundle;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.NexusTouch;
import com.rentevo.nexus2.facebook.GvFacebook;
import com.rentevo.projectn.ui.SkeletonUIControllerView;

/**
 * The game screen: the engine's UI controller in the gesture overlay, with the text and number
 * boxes and the like and Live buttons.
 */
public class SkeletonLauncher extends NexusGLActivity {
	/** Ids of the news banners. */
	public static final int nNw1 = 1;
	public static final int nNw2 = 2;
	public static final int nNw3 = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_gesture);
		new NexusGLRenderer();
		m_touch = new NexusTouch(this);
		GvFacebook.shared();
		SkeletonUIControllerView controller = (SkeletonUIControllerView) findViewById(R.id.UIView01);
		controller.onInitialize();
		controller.requestFocus();
	}
}
