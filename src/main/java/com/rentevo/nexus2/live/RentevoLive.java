package com.rentevo.nexus2.live;

import android.view.View;

import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusHal;
import com.rentevo.projectn.global.R;

/**
 * Rentevo Live: its button on the game screen, and the request that asks the engine for it.
 */
public class RentevoLive implements View.OnClickListener {
	private static final RentevoLive instance = new RentevoLive();

	public static RentevoLive shared() {
		return instance;
	}

	public void showLiveButton() {
		View button = NexusGLActivity.myActivity.findViewById(R.id.buttonLive);
		button.setOnClickListener(this);
		button.setVisibility(View.VISIBLE);
	}

	/** A tap on the button asks for the Live app. */
	public void onClick(View v) {
		reqeustRentevoLiveApp();
	}

	public void hideLiveButton() {
		NexusGLActivity.myActivity.findViewById(R.id.buttonLive).setVisibility(View.GONE);
	}

	/** No Live login is held here, so the engine is told that Live needs one. */
	public void reqeustRentevoLiveApp() {
		Natives.handleCletEvent(NexusHal.NEXUS_RENTEVO_LIVE_EVENT, NexusHal.RENTEVO_LIVE_NEED_LOGIN, 0, 0);
	}
}
