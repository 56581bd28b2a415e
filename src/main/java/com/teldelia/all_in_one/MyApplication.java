/*
 * Application subclass whose onCreate only runs the default behaviour and keeps no state.
 */
package com.teldelia.all_in_one;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
