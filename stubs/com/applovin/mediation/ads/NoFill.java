// Stand-in for the AppLovin MAX SDK: there is no ad network here, so every load fails.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.function.Supplier;

final class NoFill {
    /** Reports the failure later on the main thread, to the listener set by then. */
    static void report(String adUnitId, Supplier<MaxAdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdListener current = listener.get();
            if (current != null) {
                current.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }
}
