package com.rentevo.nexus2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game's native engine, which is not part of this program: it records what the
 * Java side hands it, and draws and decides nothing.
 */
public class Natives {
	/** Each event handed to the engine, in order: type and its three values. */
	public static final List<int[]> events = Collections.synchronizedList(new ArrayList<int[]>());
	public static boolean isNexusOne;
	public static boolean loadingDialogHidden;

	public static void handleCletEvent(int type, int param1, int param2, int param3) {
		events.add(new int[] { type, param1, param2, param3 });
	}

	public static void NativeIsNexusOne(boolean nexusOne) {
		isNexusOne = nexusOne;
	}

	public static void HideLoadingDialog() {
		loadingDialogHidden = true;
	}
}
