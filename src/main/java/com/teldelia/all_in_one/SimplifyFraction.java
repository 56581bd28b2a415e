/*
 * Reduces a fraction typed into two text fields and shows the working in one TextView. The click
 * listener hides the keyboard, rejects empty or zero parts, and passes the raw strings to
 * Calculator.reduceFraction. It then reads the reduced pair, scaled pair, GCD and power of ten
 * from the returned list by index. A decimal point in either input selects a longer explanation
 * that first scales both parts to whole numbers; otherwise only the GCD and the reduced fraction
 * are shown. A banner ad is loaded three seconds after onCreate.
 */
package com.teldelia.all_in_one;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.List;

public class SimplifyFraction extends AppCompatActivity {

    /**
     * Stays null until the delayed runnable in requestMaxBanner assigns it.
     */
    MaxAdView maxAdView;

    EditText numeratorField, denominatorField;

    Button btnReduceFraction;
    Button btnClear;


    TextView reducedFractionDisplay;

    Calculator calculator;

    MainMenu mainMenu;

    //condition to check is the banner is displaying for the first time
    boolean isBannerDisplayingForFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simplify_fraction);

        btnClear = findViewById(R.id.btnClearSimplifyFraction);
        numeratorField = findViewById(R.id.numeratorField);
        denominatorField = findViewById(R.id.denominatorField);
        btnReduceFraction = findViewById(R.id.btnReduceFraction);
        reducedFractionDisplay = findViewById(R.id.reducedFractionDisplay);

        calculator = new Calculator();

        mainMenu = new MainMenu();

        // Only schedules the banner load; the ad view is found and loaded three seconds later.
        requestMaxBanner();



    /*

         ############...simplify fraction activity content
    */

        btnReduceFraction.setOnClickListener(v -> {
            //getting string from field
            try {
                //hide the  keyboard
                calculator.hideSoftKeyboard(SimplifyFraction.this);
                // The keyboard is hidden before these checks, so it closes even when the input is
                // then rejected.
                String numerator = numeratorField.getText().toString().trim();
                String denominator = denominatorField.getText().toString().trim();
                String result;
                // Empty parts only show a toast, and the previous result stays on screen.
                if (numerator.length() == 0 || denominator.length() == 0) {
                    Toast.makeText(
                            this,
                            "Invalid Entry!",
                            Toast.LENGTH_LONG

                    ).show();
                } else {
                    // Parsed as float so that decimal inputs such as 0.0 or 0.00 also count as
                    // zero. Text that is not a number throws here and reaches the catch below,
                    // while negative values pass this check.
                    if (Float.parseFloat(numerator) == 0 || Float.parseFloat(denominator) == 0) {
                        Toast.makeText(
                                this,
                                "Number must be greater than zero!",
                                Toast.LENGTH_LONG

                        ).show();
                    } else {
                        //Finding the gcd for the fraction and other values
                        List<Integer> fractionalValues = calculator.reduceFraction(numerator, denominator);


                        //logic for the result extracted from the list
                        if (numerator.contains(".") || denominator.contains(".")) {
                            // List indices as used here: 0 and 1 are the reduced fraction, 2 and 3
                            // the scaled whole-number fraction, 4 the GCD, and 5 a power of ten.
                            // For example, 5 = 2 gives a multiplier of 100. The raw strings choose this
                            // branch, so "2.0" takes it too.
                            int multiplier = (int) Math.pow(10, fractionalValues.get(5));
                            // The text shows four steps in turn: the scaled whole-number fraction
                            // with its multiplier, the GCD, the division of the scaled pair, and
                            // the final equality with the input as typed.
                            result = numerator + " / " + denominator + " can be written as:\n"
                                    + numerator + " / " + denominator + " = " + fractionalValues.get(2) + " / " + fractionalValues.get(3)
                                    + "\n(Multiply numerator and denominator with " + multiplier + ")"
                                    + "\n\nGreatest common divisor is " + fractionalValues.get(4) + "\n\n"
                                    + fractionalValues.get(2) + " / " + fractionalValues.get(3) + " = "
                                    + fractionalValues.get(0) + " / " + fractionalValues.get(1)
                                    + "\t\tThus,\n" + numerator + " / " + denominator + " = " + fractionalValues.get(0) + " / " + fractionalValues.get(1);

                        } else {
                            // Whole-number input skips the scaling step, so list entries 2, 3 and
                            // 5 are not shown.
                            result = "Greatest common divisor is " + fractionalValues.get(4)
                                    + "\n\n" + numerator + " / " + denominator + " = "
                                    + fractionalValues.get(0) + " / " + fractionalValues.get(1);

                        }
                        //displaying the result
                        reducedFractionDisplay.setText(result);

                        // Requested only after a result has been written; rejected inputs never
                        // reach this call.
                        MainMenu.showInterstitialAd_onClick(this);


                    }

                }

            } catch (NumberFormatException e) {
                // Any NumberFormatException raised in the try block ends here with a toast, and
                // the display is left unchanged.
                Toast.makeText(
                        this,
                        "Invalid Entry",
                        Toast.LENGTH_LONG

                ).show();
            }


        });


        btnClear.setOnClickListener(v -> {
            // Empties both fraction fields and the result view through the shared Calculator
            // helper.
            calculator.clearAll(new EditText[]{
                    numeratorField,
                    denominatorField
            }, reducedFractionDisplay);


        });


    }

    /**
     * After 3000 ms on the calling thread's Looper, the ad view is found and loaded, and the
     * listener is attached after loadAd.
     */
    private void requestMaxBanner() {
        //this handler is to set the banner ad after 3 seconds

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

        /*
         ****################___Showing the AppLovin Max Banner Ad___########################*
                        */

                maxAdView = findViewById(R.id.maxBanner_simplifyFraction);

                //loading the applovin max banner
                maxAdView.loadAd();

                //listening for ad
                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }


                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    // Each load posts a 1500 ms task that hides the warning and shows the banner;
                    // the warning itself appears only while isBannerDisplayingForFirst is true.
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        //displaying a warning text over banner ad , for few seconds
                        // if its first loading
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarning_simplifyFractionActivity);

                        //displaying the text just the first time
                        if (isBannerDisplayingForFirst) {
                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }
                        //disabling the text after some time
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //hide the warning display and show the banner
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                maxAdView.setVisibility(View.VISIBLE);
                                // The flag is cleared only when the delayed task runs, so a load
                                // that arrives within those 1500 ms can show the warning again.
                                isBannerDisplayingForFirst = false;

                            }
                        }, 1500);
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }


                });


        /*
         *************************########End of Max Banner ###################*******************/

            }
        }, 3000);
    }
}
