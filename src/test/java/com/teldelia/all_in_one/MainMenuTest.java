/*
 * Checks the main menu. The launcher intent must start it, its buttons are sized from the screen
 * width, and each button must start the right screen. It also checks the share, channel, rating
 * and ad-free links, the shared counter that every third result resets, and the fallback after an
 * interstitial load fails.
 */
package com.teldelia.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends AppTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void startsFromLauncherIntentAndSizesButtons() throws Exception {
        // Resolving the package's launch intent tests the manifest entry as well: the class it
        // names is loaded and started with that intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.teldelia.all_in_one");
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainMenu menu = (MainMenu) Robolectric.buildActivity(start, launch).setup().get();
        int width = menu.getResources().getDisplayMetrics().widthPixels;
        // Heights follow the display width; a 1080-pixel-wide display gives (int)(1080 / 2.5) =
        // 432 for the table button and 1080 / 4 = 270 for the percentage button.
        assertEquals((int) (width / 2.5), menu.findViewById(R.id.tableMenu).getLayoutParams().height);
        assertEquals(width / 4, menu.findViewById(R.id.btnPercentage).getLayoutParams().height);
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        int[] buttons = {R.id.hcfLcmMenu, R.id.factorizationMenu, R.id.primeNumberMenu, R.id.factorsMenu,
                R.id.tableMenu, R.id.btnSimplifyFraction, R.id.btnPercentage, R.id.btnMoreApps};
        Class<?>[] screens = {HcfLcm.class, PrimeFactorization.class, PrimeNumber.class, Factors.class,
                Tables.class, SimplifyFraction.class, Percentage.class, MoreApps.class};
        MainMenu menu = menu();
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each click's intent is read before the next click, since getNextStartedActivity
            // hands out started intents one at a time.
            Intent next = nextStarted(menu);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
        // Four seconds of main-looper time lets each started screen's delayed work run, such as
        // the banner setup three seconds after opening.
        idle(4);
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainMenu menu = menu();
        press(menu, R.id.btnShare);
        Intent chooser = nextStarted(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.teldelia.all_in_one"));
    }

    @Test
    public void youtubeLinkOpensTheChannel() {
        MainMenu menu = menu();
        press(menu, R.id.btnYoutubeLink);
        Intent view = nextStarted(menu);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://www.youtube.com/channel/"));
    }

    private static Intent storeIntentFromDialog(int button, String positive) {
        MainMenu menu = menu();
        press(menu, button);
        // press has already run posted work, so the dialog is showing and can be fetched as the
        // latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(positive, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button both dismisses the dialog and starts the store intent.
        assertFalse(dialog.isShowing());
        Intent store = nextStarted(menu);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Because the package is set, only the store app may handle the intent.
        assertEquals("com.android.vending", store.getPackage());
        return store;
    }

    @Test
    public void rateOpensThisAppsStorePageAndLaterCloses() {
        assertEquals(STORE + "com.teldelia.all_in_one", storeIntentFromDialog(R.id.btnRating, "Rate").getDataString());
        MainMenu menu = menu();
        press(menu, R.id.btnRating);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button only closes the dialog; since nothing was started, nextStarted
        // returns null.
        idle(0);
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(menu));
    }

    @Test
    public void removeAdsOpensTheProVersionsStorePage() {
        assertEquals(STORE + "com.teldelia_pro.all_in_one_pro",
                storeIntentFromDialog(R.id.btnRemoveAds, "Buy Ad-Free Version!").getDataString());
    }

    @Test
    public void moreAppsOpensTheProVersionsStorePage() {
        // The pro-version button leads to the same store page as the remove-ads dialog.
        MoreApps moreApps = open(R.id.btnMoreApps, MoreApps.class);
        press(moreApps, R.id.btnProVersion);
        Intent store = nextStarted(moreApps);
        assertEquals(STORE + "com.teldelia_pro.all_in_one_pro", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void everyThirdResultTriesAnAdAndResetsTheCounter() {
        Factors factors = open(R.id.factorsMenu, Factors.class);
        type(factors, R.id.factorsEntry, "12");
        int[] counts = new int[3];
        for (int i = 0; i < 3; i++) {
            press(factors, R.id.btnFindFactors);
            counts[i] = MainMenu.adCounter;
        }
        // The counter reads 1 and 2, then 0 after the third result.
        assertEquals("[1, 2, 0]", java.util.Arrays.toString(counts));
    }

    @Test
    public void failedMaxLoadFallsBackToUnityAds() {
        MainMenu menu = menu();
        // Unity initialization has not happened right after setup.
        assertFalse(menu.isUnityInitialized);
        // Every MaxInterstitialAd load reports onAdLoadFailed through a posted main-looper task;
        // after 11 seconds the test expects an interstitial object and Unity initialized.
        idle(11);
        assertNotNull(MainMenu.maxInterstitialAd);
        assertTrue(menu.isUnityInitialized);
    }
}
