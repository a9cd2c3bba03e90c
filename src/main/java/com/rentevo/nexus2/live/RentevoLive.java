package com.rentevo.nexus2.live;

import android.view.View;

import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusHal;
import com.rentevo.projectn.global.R;

/**
 * Rentevo Live: its button on the game screen, and the request that asks the engine for it.
 */
public class RentevoLive {
	private static final RentevoLive instance = new RentevoLive();

	public static RentevoLive shared() {
		return instance;
	}

	public void showLiveButton() {
		NexusGLActivity.myActivity.findViewById(R.id.buttonLive).setVisibility(View.VISIBLE);
	}

	public void hideLiveButton() {
		NexusGLActivity.myActivity.findViewById(R.id.buttonLive).setVisibility(View.GONE);
	}

	/** No Live login is held here, so the engine is told that Live needs one. */
	public void reqeustRentevoLiveApp() {
		Natives.handleCletEvent(NexusHal.NEXUS_RENTEVO_LIVE_EVENT, NexusHal.RENTEVO_LIVE_NEED_LOGIN, 0, 0);
	}
}
