/*
 * Base class for the screen tests, run under Robolectric. Each test builds a fresh main menu,
 * clicks a menu button and starts the screen from the intent that click produced. It then drives
 * that screen by setting field text, clicking and advancing main-looper time. open and press run
 * the tasks already due on the main looper before returning, so assertions see posted work such as
 * toasts and spinner callbacks.
 */
package com.teldelia.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Runs the app as a person does: from the menu, typing into fields and pressing buttons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetAds() {
        // adCounter and maxInterstitialAd are static on MainMenu, so they are reset before every
        // test; assertions such as a count of 2 after two results rely on starting from zero.
        MainMenu.resetCounter();
        MainMenu.maxInterstitialAd = null;
    }

    static MainMenu menu() {
        return Robolectric.buildActivity(MainMenu.class).setup().get();
    }

    /** Presses a menu button and starts the screen that it asks for. */
    static <T extends Activity> T open(int menuButton, Class<T> screen) {
        MainMenu menu = menu();
        menu.findViewById(menuButton).performClick();
        // The screen is built with the very intent the menu started, so it sees whatever extras
        // the menu set; getNextStartedActivity also removes that intent from the queue.
        T activity = Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle(0);
        return activity;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle(int seconds) {
        // Moves the paused main looper's clock forward by the given seconds and runs every task
        // due by then; 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static void press(Activity activity, int button) {
        activity.findViewById(button).performClick();
        idle(0);
    }

    static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }
}
