// Stand-in for the Unity Ads SDK: an ad service, not rebuilt. There is no ad network here, so no
// placement is ever ready and the listeners are never called.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState {
    }

    public enum UnityAdsError {
    }

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    /** Never reached with an ad: isReady is always false. */
    public static void show(Activity activity, String placementId) {
    }
}
