package com.teldelia.all_in_one;

import android.os.Bundle;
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

//=========================================
//  Find a list of factors of a given number
//=========================================

public class Factors extends AppCompatActivity {

    //instantiate other instances of other classes
    MaxAdView maxAdView;
    Calculator calculator;

    MainMenu mainMenu;
    //declare all components here
    Button btnFindFactors, btnClear;

    //display result on textbox
    TextView resultDisplay;

    //entry for the number to factor
    EditText entry;

    /**
     * Stays true until the first delayed hide runs, so the warning appears only around the first
     * banner load.
     */
    boolean isBannerDisplayingForFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_factors);

        //find all components by their ids
        entry = findViewById(R.id.factorsEntry);

        btnFindFactors = findViewById(R.id.btnFindFactors);
        btnClear = findViewById(R.id.btnClearFactors);

        resultDisplay = findViewById(R.id.factorsDisplay);

        //instantiate other classes
        calculator = new Calculator();
        mainMenu = new MainMenu();

        //request the MAX banner and set its listener
        requestMaxBanner();

        //set listener on button click event
        btnFindFactors.setOnClickListener(v -> {
            //call result method and other needed methods
            try {
                displayResult();
                calculator.hideSoftKeyboard(Factors.this);
            } catch (NumberFormatException e) {
                Toast.makeText(Factors.this, "Invalid Entry!", Toast.LENGTH_LONG).show();
            }
        });

        btnClear.setOnClickListener(v -> {
            calculator.clearAll(new EditText[] {entry}, resultDisplay);
        });


    }


    //perfoms the total factors of a given number
    //but uses Collection.size()
    //which returns the total number of elements in
    //the ArrayList instance
    void displayResult() {
        //get the text written in the text View entry
        if (entry.getText().toString().trim().length() == 0) {
            Toast.makeText(Factors.this, "Invalid Entry!", Toast.LENGTH_LONG).show();
        } else {
            //parse as integer
            int theNumber = Integer.parseInt(entry.getText().toString().trim());

            // Zero and negatives are rejected because findFactors returns an empty list for them.
            if (theNumber > 0) {
                //get the list of factors using defined findFactors(int) method
                List<Integer> factors = calculator.findFactors(theNumber);

                // The list prints as "[1, 2, 3, 6]". For example, 6 gives "Total Factors of 6 are
                // 4".
                String result = "Total Factors of " + theNumber + " are " + factors.size() + "\n\n"
                        + "Factors of " + theNumber + " are:\n\n" + factors;

                //display on screen
                resultDisplay.setText(result);
                // Called only after a valid result has been shown.
                MainMenu.showInterstitialAd_onClick(Factors.this);

            } else {
                Toast.makeText(Factors.this, "Number must be greater than 0", Toast.LENGTH_LONG).show();
            }
        }
    }

    //request the MAX banner
    private void requestMaxBanner() {

        //make an handler instance and set a layout to display
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        //find the MAX banner
                        maxAdView = findViewById(R.id.maxBanner_factors);
                        maxAdView.loadAd();

                        //set listener now
                        maxAdView.setListener(new MaxAdViewAdListener() {
                            // MaxAdViewAdListener requires every callback; only onAdLoaded does
                            // anything, and the rest are left empty.
                            @Override
                            public void onAdExpanded(MaxAd ad) {

                            }

                            @Override
                            public void onAdCollapsed(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoaded(MaxAd ad) {
                                TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarning_factorsActivity);

                                //if it's the first time displaying this banner then we show the warning
                                if (isBannerDisplayingForFirst) {
                                    bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                                }


                                //after a short delay, hide the warning and show the banner
                                new android.os.Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bannerAdWarningDisplay.setVisibility(View.GONE);
                                        maxAdView.setVisibility(View.VISIBLE);

                                        // The flag changes only inside this delayed step, so a
                                        // second load within 1500 ms of the first still shows the
                                        // warning.
                                        isBannerDisplayingForFirst = false;
                                    }
                                }, 1500);

                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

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
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                            }
                        });

                    }
                }, 3000);
    }

}
