/*
 * Configures the library profile before the game starts. onCreate asks for a delayed start of 800
 * and turns off debug logging. It then writes the identity, keys and server options into
 * GvProfileData, builds the profile bundle, and finally calls startGameActivity.
 */
package com.rentevo.projectn.global;

import android.os.Bundle;

import com.rentevo.lib.GvDrmActivity;
import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvUtils;

public class DRMLicensing extends GvDrmActivity {
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.needsDelayStart = true;
        this.timeToWait = 800;
        GvUtils.setDebugLogEnable(false);
        GvProfileData.setComponentName("com.rentevo.projectn.global.SkeletonLauncher");
        GvProfileData.setGid(15253);
        GvProfileData.setCompany((byte) 5);
        GvProfileData.setSale_cd((byte) 14);
        GvProfileData.setFlurryApiKey("YOUR_FLURRY_API_KEY");
        GvProfileData.setUsingNetworkEncryption(false);
        GvProfileData.setNeedToCheckSIM(false);
        GvProfileData.setUseTestServer(false);
        GvProfileData.setCihEmbers("YOUR_CIH_EMBERS_KEY");
        GvProfileData.setServerType((byte) 1);
        // Runs after every setter, so the bundle it builds can include all the values set above.
        GvProfileData.makeProfileBundleData();
        startGameActivity();
    }
}
