package com.teldelia.all_in_one;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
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
import java.util.Map;

/**
 * Takes one whole number and shows it as a product of its prime factors. The Calculator's factor
 * list is grouped into a frequency map, and that map is formatted into the result string.
 */
public class PrimeFactorization extends AppCompatActivity {

    MaxAdView maxAdView;

    Button btnPrimeFactorization, btnClear;

    EditText entry;
    TextView resultDisplay;

    Calculator calculator;

    MainMenu mainMenu;

    //condition to check is the banner is displaying for the first time
    boolean isBannerDisplayingForFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_factorization);

        entry = findViewById(R.id.numFieldPrimeFactorization);
        btnPrimeFactorization = findViewById(R.id.btnPrimeFactorization);
        btnClear = findViewById(R.id.btnClearPrimeFact);
        resultDisplay = findViewById(R.id.primeFactDisplay);

        calculator = new Calculator();

        mainMenu = new MainMenu();


        requestMaxBanner();




    /*
    ###############....Prime factorization content ....################
    */

        btnPrimeFactorization.setOnClickListener(v -> {
            try {
                displayResult();
                //hide the  keyboard
                calculator.hideSoftKeyboard(PrimeFactorization.this);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
            }
        });



        btnClear.setOnClickListener(v -> calculator.clearAll(new EditText[]{entry}, resultDisplay));




    }


    //adding result in result field
    public void displayResult() {

        // Html.fromHtml("") is used only to get an empty Spanned. The cast relies on
        // fromHtml returning a SpannableStringBuilder; any other Spanned would throw
        // ClassCastException.
        SpannableStringBuilder
                spanBuilder = (SpannableStringBuilder) Html.fromHtml("");


        // Blank or whitespace-only input only shows a toast. Nothing is parsed and the previous
        // result stays on screen.
        if (entry.getText().toString().trim().length() == 0) {
            Toast.makeText(
                    this,
                    "Invalid Entry!",
                    Toast.LENGTH_LONG
            ).show();

        } else {
            int number = Integer.parseInt(entry.getText().toString().trim());
            // 0, 1 and negative numbers have no prime factorization, so they are turned away
            // before reaching the Calculator.
            if (number < 2) {
                Toast.makeText(
                        this,
                        "Number must be greater than 1!",
                        Toast.LENGTH_LONG
                ).show();
            } else {


                List<Integer> primeNumbers = calculator.findPrimeFactorization(number);
                Map<Integer, Integer> primeNumAndFrequency = calculator.findFrequency(primeNumbers);

                //appending to span builder the original number
                spanBuilder
                        .append(String.valueOf(number))
                        .append(" = ");

                //now appending the prime numbers with their superscript as string
                SpannableStringBuilder superscriptPrimeNumbers = calculator.createSupScriptString(primeNumAndFrequency);
                // The result reads "<number> = <primes with superscripts>", for example 12 = 2² ·
                // 3, built on one span builder.
                spanBuilder
                        .append(superscriptPrimeNumbers);

                //giving the string containing prime numbers along with their superscripts to the TextView
                resultDisplay.setText(spanBuilder);

                //now displaying interstitial ad
                MainMenu.showInterstitialAd_onClick(this);
            }

        }

    }


    /**
     * The banner lookup and load run 3000 ms after onCreate, inside the posted Runnable, not
     * during layout setup.
     */
    private void requestMaxBanner(){
        //this handler is to set the banner ad after 3 seconds

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                /**################___Showing the AppLovin Max Banner Ad___########################*/

                maxAdView = findViewById(R.id.maxBanner_primeFactorization);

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

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        //displaying a warning text over banner ad , for few seconds
                        // if its first loading
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarning_primeFactorizationActivity);

                        //displaying the text just the first time
                        if (isBannerDisplayingForFirst) {
                            // The warning is shown only while the flag is still true. Later loads
                            // go straight to the delayed hide-and-show step.
                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }
                        //disabling the text after some time
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //hide the warning display and show the banner
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                // The banner is made visible 1500 ms after each load, at the same
                                // moment the warning is hidden.
                                maxAdView.setVisibility(View.VISIBLE);
                                // The flag is cleared only when the delayed step runs. A second
                                // load within those 1500 ms would still see true and show the
                                // warning again.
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
