/*
 * Holds the launcher's profile values in static fields, which the setters fill and
 * makeProfileBundleData packs into the bundle that GvDrmActivity hands to the game activity. The
 * setters alone change nothing that getProfileBundle returns. So every setter must run before
 * makeProfileBundleData, and that must run before the launcher starts the game.
 */
package com.rentevo.lib.profile;

import android.os.Bundle;

/**
 * The game's profile: the component that the launcher starts, and the values handed to it in the
 * profile bundle.
 */
public class GvProfileData {
	private static String componentName;
	private static int gid;
	private static byte company;
	private static byte sale_cd;
	private static String flurryApiKey;
	private static boolean usingNetworkEncryption;
	private static boolean needToCheckSIM;
	private static boolean useTestServer;
	private static String cihEmbers;
	private static byte serverType;
	/**
	 * Empty until the first makeProfileBundleData, so a launch before it passes no profile values.
	 */
	private static Bundle profileBundle = new Bundle();

	public static void setComponentName(String name) { componentName = name; }
	public static void setGid(int value) { gid = value; }
	public static void setCompany(byte value) { company = value; }
	public static void setSale_cd(byte value) { sale_cd = value; }
	public static void setFlurryApiKey(String value) { flurryApiKey = value; }
	public static void setUsingNetworkEncryption(boolean value) { usingNetworkEncryption = value; }
	public static void setNeedToCheckSIM(boolean value) { needToCheckSIM = value; }
	public static void setUseTestServer(boolean value) { useTestServer = value; }
	public static void setCihEmbers(String value) { cihEmbers = value; }
	public static void setServerType(byte value) { serverType = value; }

	public static String getComponentName() { return componentName; }
	public static Bundle getProfileBundle() { return profileBundle; }

	/** Puts the values set so far into the profile bundle. */
	public static void makeProfileBundleData() {
		// A new bundle replaces the old one instead of being edited, so a bundle fetched earlier
		// keeps its old values; fields never set go in as null, 0 or false.
		Bundle bundle = new Bundle();
		bundle.putString("componentName", componentName);
		bundle.putInt("gid", gid);
		bundle.putByte("company", company);
		bundle.putByte("sale_cd", sale_cd);
		bundle.putString("flurryApiKey", flurryApiKey);
		bundle.putBoolean("usingNetworkEncryption", usingNetworkEncryption);
		bundle.putBoolean("needToCheckSIM", needToCheckSIM);
		bundle.putBoolean("useTestServer", useTestServer);
		bundle.putString("cihEmbers", cihEmbers);
		bundle.putByte("serverType", serverType);
		profileBundle = bundle;
	}
}
