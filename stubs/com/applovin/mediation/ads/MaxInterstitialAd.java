// Stand-in for the AppLovin MAX SDK: a full-screen ad that is never ready, as there is no ad network.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(adUnitId, () -> listener);
    }

    public boolean isReady() {
        return false;
    }

    /** Never reached with an ad: isReady is always false. */
    public void showAd() {
    }
}
