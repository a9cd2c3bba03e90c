package com.rentevo.nexus2.facebook;

import android.app.Activity;
import android.view.View;

import com.facebook.android.Facebook;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.projectn.global.R;

/**
 * Owns the game screen's like button and the Facebook object behind it.
 */
public class GvFacebook {
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private static GvFacebook instance;

	private final LikeButton likeButton;

	private GvFacebook(Activity activity) {
		likeButton = (LikeButton) activity.findViewById(R.id.like);
		likeButton.init(activity, 0, new Facebook(APP_ID));
	}

	/** The one for the running game screen, made anew when the screen is. */
	public static GvFacebook shared() {
		if (instance == null || instance.likeButton.getContext() != NexusGLActivity.myActivity) {
			instance = new GvFacebook(NexusGLActivity.myActivity);
		}
		return instance;
	}

	public void showLikeButton() {
		likeButton.setVisibility(View.VISIBLE);
	}

	public void hideLikeButton() {
		likeButton.setVisibility(View.GONE);
	}
}
