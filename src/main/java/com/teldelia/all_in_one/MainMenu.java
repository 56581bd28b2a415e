/*
 * Main menu screen that sizes and wires the calculator buttons, opens the share, channel, rating
 * and upgrade links, and runs the interstitial ad logic that other screens reach through static
 * members. onCreate starts AppLovin MAX and, ten seconds later on the main-thread handler, loads a
 * MAX interstitial into a static field. Showing an ad prefers that MAX interstitial when it is
 * ready and otherwise tries a Unity Ads interstitial, which is only initialized after a MAX load
 * fails. adCounter, maxInterstitialAd and unityAdAllowed are static, so clicks on one screen and
 * the cooldown after one ad affect every screen that uses them.
 */
package com.teldelia.all_in_one;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainMenu extends AppCompatActivity {
    Button btnYoutubeLink;
    ImageButton btnShareApp, btnMoreApps, btnRateThisApp, btnRemoveAds;
    private final String TAG = "MainMenu";
    /**
     * Set as soon as initializeUnityAds runs, so a second MAX load failure does not register
     * another listener or initialize Unity again; unlike the ad fields it belongs to this instance
     * only.
     */
    boolean isUnityInitialized;
    /**
     * Gate for the Unity fallback, shared by all screens; it is switched off for
     * interstitialInterval after any MAX or Unity interstitial closes, so the fallback cannot
     * appear right after another ad.
     */
    private static boolean unityAdAllowed = true;
    /**
     * Cooldown in milliseconds, 60 seconds, used both for the Unity gate and for the wait before a
     * new MAX interstitial is requested.
     */
    long interstitialInterval = 60000;
    Button btnHcfLcm, btnFactorization, btnPrimeNumbers, btnFactors, btnTables, btnSimplifyFraction, btnPercentage;
    Calculator calculator;
    /**
     * adCounter counts successful result clicks since the last ad attempt and starts at zero;
     * showInterstitialAd_onClick acts once it reaches adInterval.
     */
    public static int adCounter, adInterval = 3; //interval for interstitial ad displaying.
    /**
     * Stays null until the delayed request from onCreate runs, and each later request replaces it
     * with a new instance; every show path checks it for null first.
     */
    public static MaxInterstitialAd maxInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        //binding views with their ids.

        btnYoutubeLink = findViewById(R.id.btnYoutubeLink);
        btnMoreApps = findViewById(R.id.btnMoreApps);
        btnShareApp = findViewById(R.id.btnShare);
        btnRateThisApp = findViewById(R.id.btnRating);
        btnRemoveAds = findViewById(R.id.btnRemoveAds);
        btnHcfLcm = findViewById(R.id.hcfLcmMenu);
        btnFactorization = findViewById(R.id.factorizationMenu);
        btnPrimeNumbers = findViewById(R.id.primeNumberMenu);
        btnFactors = findViewById(R.id.factorsMenu);
        btnTables = findViewById(R.id.tableMenu);
        btnSimplifyFraction = findViewById(R.id.btnSimplifyFraction);
        btnPercentage = findViewById(R.id.btnPercentage);
        calculator = new Calculator();


        // Heights come from the screen width in pixels: on a 1080 px wide screen the main buttons
        // get (int)(1080 / 2.5) = 432 px and the percentage button 1080 / 4 = 270 px. They are set
        // here in onCreate, before the first layout pass, so the views are measured with them.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int buttonDefaultHeight = (int) (displayMetrics.widthPixels/2.5);
        int smallButtonDefaultHeight = displayMetrics.widthPixels/4;
        btnHcfLcm.getLayoutParams().height = buttonDefaultHeight;
        btnFactorization.getLayoutParams().height = buttonDefaultHeight;
        btnPrimeNumbers.getLayoutParams().height = buttonDefaultHeight;
        btnFactors.getLayoutParams().height = buttonDefaultHeight;
        btnTables.getLayoutParams().height = buttonDefaultHeight;
        btnSimplifyFraction.getLayoutParams().height = buttonDefaultHeight;
        btnPercentage.getLayoutParams().height = smallButtonDefaultHeight;

        //Initializing applovin sdk
        initializeMax();

        //request for interstitial after 10 seconds
        new Handler().postDelayed(() -> requestMaxInterstitial(MainMenu.this), 10000);
        //sharing app
        btnShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain text goes through the system chooser, so the user picks the target app
                // each time; the text carries the store link for this package.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                String appLink = "Here is the best All in one Calculator:\n\nYou can find HCF, LCM, Factorization, Percentage, Fractions and much more:\n\nhttps://play.google.com/store/apps/details?id=com.teldelia.all_in_one";
                shareIntent.putExtra(Intent.EXTRA_TEXT, appLink);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        btnYoutubeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on the channel URL leaves the choice of handling app to the system.
                String url = "https://www.youtube.com/channel/UCexamplechannel0000000?sub_confirmation=1";
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });

        btnRateThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before leaving the app; the Later button has no listener, so it only
                // dismisses the dialog.
                new AlertDialog.Builder(MainMenu.this)
                        .setTitle("All in one calculator!")
                        .setMessage("Please rate this App. Your feedback is very important to us!")
                        .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Open the app page in the Google Play Store
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teldelia.all_in_one"));
                                // Restricts the view intent to the Play Store app's package
                                // instead of letting any browser open the link.
                                intent.setPackage("com.android.vending");
                                startActivity(intent);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("Later", null)
                        .show();
            }
        });
        btnRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MainMenu.this)
                        .setTitle("Support the Developer!")
                        .setMessage("Support the developer by buying the Ads-Free version of this app at cheap price.")
                        .setPositiveButton("Buy Ad-Free Version!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Same store flow as the rating dialog, but opening another
                                // package's listing.
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teldelia_pro.all_in_one_pro"));
                                intent.setPackage("com.android.vending");
                                startActivity(intent);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
        //opening Lcm hcf activity
        btnHcfLcm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each feature button just starts its own activity; none of these clicks counts
                // toward the interstitial counter, which only the result screens advance.
                startActivity(new Intent(MainMenu.this, HcfLcm.class));
            }
        });
        //opening Prime Factorization activity
        btnFactorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, PrimeFactorization.class));
            }
        });

        //opening Prime number activity
        btnPrimeNumbers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, PrimeNumber.class));
            }
        });
        //opening factors calculator activity
        btnFactors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, Factors.class));
            }
        });

        //opening Multiplication table activity
        btnTables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, Tables.class));
            }
        });

        //opening Simplify Fraction activity
        btnSimplifyFraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, SimplifyFraction.class));
            }
        });

        //opening Percentage conversion activity
        btnPercentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, Percentage.class));
            }
        });
        //opening more apps activity
        btnMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, MoreApps.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first start and coming back from a
        // calculator screen, so each return tries an interstitial; while maxInterstitialAd is
        // still null this goes straight to the Unity path.
        showMaxInterstitialAd();
    }

    //ad counter setting and resetting functionality
    public static void resetCounter() {
        // Called after every ad attempt, whether or not an ad was actually shown.
        adCounter = 0;
    }

    public static void incrementCounter() {
        adCounter++;
    }

    /**
     * Shows the Unity interstitial placement only when the SDK reports it ready and no cooldown is
     * running; otherwise the call does nothing.
     */
    private static void showUnityAd(Activity activity) {
        if (UnityAds.isReady("interstitial") && unityAdAllowed) {
            UnityAds.show(activity, "interstitial");
        }
    }

    /**
     * Brings up Unity Ads as the fallback network, with the listener added before initialize is
     * called; the final true argument is the SDK's test-mode flag.
     */
    private void initializeUnityAds(){
        //unity ads interstitial ads.
        //setting unity ads listeners.
// unity ads listener.
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }
            @Override
            public void onUnityAdsStart(String placementId) {

            }
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                //setting the variable for time handler.
                unityAdAllowed = false;
                // Closing a Unity ad starts the same cooldown as a closed MAX ad; the flag is
                // switched back on by the handler on this thread.
                new Handler().postDelayed(() -> unityAdAllowed = true, interstitialInterval);
            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        };
        //implementing the listener
        UnityAds.addListener(unityAdsListener);
//initializing unity ads
        UnityAds.initialize(MainMenu.this, "YOUR_UNITY_GAME_ID", true);
        // Marked right after initialize is called rather than when it completes, so the guard in
        // onAdLoadFailed only depends on the call having been made.
        isUnityInitialized = true;
    }
    //Max work starts here
    private void showMaxInterstitialAd(){
        // Uses the MAX ad when one exists and reports ready; a null field or an unfinished load
        // falls through to the Unity attempt.
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
        } else {
            showUnityAd(this);
        }
    }

    /**
     * Tries an ad on every adInterval-th call. With adInterval 3 and adCounter at 0, the first and
     * second calls raise it to 1 and 2 and return; the third raises it to 3, tries MAX then Unity,
     * and resets to 0 even if neither was ready, so the next attempt waits three more calls.
     */
    public static void showInterstitialAd_onClick(Activity activity){
        incrementCounter();
        if(adCounter < adInterval){
            return;
        }
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            resetCounter();
        } else {
            showUnityAd(activity);
            resetCounter();
        }
    }
    /**
     * The unit id comes from a string resource. The first call is the ten-second delayed one from
     * onCreate; later calls come only from onAdHidden, reusing the activity first passed in.
     */
    private void requestMaxInterstitial(Activity activity){
        maxInterstitialAd = new MaxInterstitialAd(getString(R.string.max_interstitial), activity);
        maxInterstitialAd.loadAd();
        maxInterstitialAd.setListener(new MaxAdListener() {
            //listening the loading state of the ad.
            @Override
            public void onAdLoaded(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                //re-requesting for max interstitial ad loading after the interstitial interval.
                //we are using handler to pause the ads request for that interval after
                //showing an interstitial.
                unityAdAllowed = false;
                // After an interstitial closes, both the Unity fallback and the next MAX load wait
                // interstitialInterval, so no interstitial can show for 60 seconds after one is
                // dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestMaxInterstitial(activity);
                        unityAdAllowed = true;
                    }
                }, interstitialInterval);
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // Unity is initialized only on the first MAX load failure; a failed load is not
                // retried in this listener, so maxInterstitialAd stays unready and shows fall back
                // to Unity until requestMaxInterstitial runs again.
                if(!isUnityInitialized){
                    initializeUnityAds();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });
    }

    //Initializing the Applovin Max
    private void initializeMax(){
        // The mediation provider is set before initializeSdk. The callback is empty, so nothing
        // waits for initialization to finish; the interstitial request relies on its own
        // ten-second delay instead.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
    }
}
