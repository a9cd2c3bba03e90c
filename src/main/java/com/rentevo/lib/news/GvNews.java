package com.rentevo.lib.news;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentevo.lib.GvActivity;
import com.rentevo.projectn.global.R;

/**
 * The news banners on top of the game screen. A banner is a view whose id is the banner's id,
 * added to the screen the first time it is shown.
 */
public class GvNews {
	public static void showNewsBanner(int id) {
		Activity activity = GvActivity.myActivity;
		View banner = activity.findViewById(id);
		if (banner == null) {
			ImageView image = new ImageView(activity);
			image.setId(id);
			image.setImageResource(R.drawable.bottom_bar);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			activity.addContentView(image, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
			banner = image;
		}
		banner.setVisibility(View.VISIBLE);
	}

	public static void hideNewsBanner(int id) {
		View banner = GvActivity.myActivity.findViewById(id);
		if (banner != null) {
			banner.setVisibility(View.GONE);
		}
	}
}
