/*
 * Percentage screen offering four conversions, chosen from a spinner that shows one input
 * container at a time. Each convert button reads and trims its fields, rejects empty or zero input
 * with a toast, builds a result string from Calculator helpers, and then counts one click toward
 * the shared interstitial in MainMenu. A NumberFormatException from parsing is caught by the
 * button listener, which shows the same invalid-entry toast. A MAX banner is loaded three seconds
 * after creation, with a short warning text shown before it on the first load.
 */
package com.teldelia.all_in_one;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class Percentage extends AppCompatActivity {
    LinearLayout fractionToPercentContainer, decimalToPercentContainer, percentToFractionContainer, percentToDecimalContainer;
    EditText numeratorFractionToPercentField, denominatorFractionToPercentField, decimalToPercentNumEntry, percentToFractionField, percentToDecimalField;
    Button btnFractionToPercent, btnDecimalToPercent, btnPercentToFraction, btnPercentToDecimal;
    TextView resultDisplay;
    Button btnClear1, btnClear2, btnClear3, btnClear4;
    Spinner dropDown;
    Calculator calculator;
    MaxAdView maxAdView;
    MainMenu mainMenu;
    /**
     * True until the first banner load has been handled; only that first load shows the warning
     * text before the banner appears.
     */
    boolean isBannerDisplayingForFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percentage);
        fractionToPercentContainer = findViewById(R.id.fractionToPercentageContainer);
        decimalToPercentContainer = findViewById(R.id.decimalToPercentContainer);
        decimalToPercentNumEntry = findViewById(R.id.decimalToPercentNumEntry);
        percentToFractionContainer = findViewById(R.id.percentToFractionContainer);
        percentToDecimalContainer = findViewById(R.id.percentToDecimalContainer);
        dropDown = findViewById(R.id.percentageActivitySpinner);
        numeratorFractionToPercentField = findViewById(R.id.numeratorFieldFractionToPercent);
        denominatorFractionToPercentField = findViewById(R.id.denominatorFieldFractionToPercent);
        btnFractionToPercent = findViewById(R.id.btnFractionToPercent);
        btnDecimalToPercent = findViewById(R.id.btnDecimalToPercent);
        percentToFractionField = findViewById(R.id.percentToFractionEntry);
        btnPercentToFraction = findViewById(R.id.btnPercentToFraction);
        percentToDecimalField = findViewById(R.id.percentToDecimalEntry);
        btnPercentToDecimal = findViewById(R.id.btnPercentToDecimal);
        btnClear1 = findViewById(R.id.btnClearPercentage1);
        btnClear2 = findViewById(R.id.btnClearPercentage2);
        btnClear3 = findViewById(R.id.btnClearPercentage3);
        btnClear4 = findViewById(R.id.btnClearPercentage4);
        resultDisplay = findViewById(R.id.resultDisplayForPercentActivity);
        calculator = new Calculator();
        mainMenu = new MainMenu();

        requestMaxBanner();


        // Spinner positions follow this order: 0 fraction to percentage, 1 decimal to percentage,
        // 2 percentage to fraction, 3 percentage to decimal; the switch below depends on it.
        String[] percentageArray = {"Fraction to percentage","Decimal to percentage", "Percentage to fraction", "Percentage to decimal"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, percentageArray);
        dropDown.setAdapter(adapter);

        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case shows exactly one container, hides the other three and clears the old
                // result, so a result never sits beside inputs of another mode. The spinner also
                // reports its initial selection, which sets up position 0 on start.
                switch (parent.getSelectedItemPosition()){
                    case 0:
                        calculator.makeItVisible(fractionToPercentContainer);
                        calculator.makeItInvisible(decimalToPercentContainer);
                        calculator.makeItInvisible(percentToFractionContainer);
                        calculator.makeItInvisible(percentToDecimalContainer);
                        calculator.clearResult(resultDisplay);
                        break;
                    case 1:
                        calculator.makeItVisible(decimalToPercentContainer);
                        calculator.makeItInvisible(fractionToPercentContainer);
                        calculator.makeItInvisible(percentToFractionContainer);
                        calculator.makeItInvisible(percentToDecimalContainer);
                        calculator.clearResult(resultDisplay);
                        break;
                    case 2:
                        calculator.makeItVisible(percentToFractionContainer);
                        calculator.makeItInvisible(decimalToPercentContainer);
                        calculator.makeItInvisible(fractionToPercentContainer);
                        calculator.makeItInvisible(percentToDecimalContainer);
                        calculator.clearResult(resultDisplay);
                        break;
                    case 3:
                        calculator.makeItVisible(percentToDecimalContainer);
                        calculator.makeItInvisible(fractionToPercentContainer);
                        calculator.makeItInvisible(decimalToPercentContainer);
                        calculator.makeItInvisible(percentToFractionContainer);
                        calculator.clearResult(resultDisplay);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnFractionToPercent.setOnClickListener(v -> {
            // The keyboard is hidden only when the display method returns; its own validation
            // toasts return normally and still hide it, while a parse failure skips it and shows
            // the toast below instead.
            try {
                displayResultFractionToPercent();
                calculator.hideSoftKeyboard(this);
            } catch (NumberFormatException e) {
                Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
            }
        });

        btnDecimalToPercent.setOnClickListener(v -> {
            try {
                displayResultDecimalToPercent();
                calculator.hideSoftKeyboard(this);
            } catch (NumberFormatException e) {
                Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
            }
        });

        btnPercentToFraction.setOnClickListener(v -> {
            try {
                displayResultPercentToFraction();
                calculator.hideSoftKeyboard(this);
            } catch (NumberFormatException e) {
                Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
            }
        });

        btnPercentToDecimal.setOnClickListener(v -> {
            try {
                displayResultPercentToDecimal();
                calculator.hideSoftKeyboard(this);
            } catch (NumberFormatException e) {
                Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
            }
        });

        // All four clear buttons share one handler that empties the fields of every mode, not only
        // the visible one.
        btnClear1.setOnClickListener(v -> clearAll());
        btnClear2.setOnClickListener(v -> clearAll());
        btnClear3.setOnClickListener(v -> clearAll());
        btnClear4.setOnClickListener(v -> clearAll());
    }
    private void displayResultFractionToPercent(){
        String numeratorActualField = numeratorFractionToPercentField.getText().toString().trim();
        String denominatorActualField = denominatorFractionToPercentField.getText().toString().trim();
        // Both fields must be non-empty; parseInt then throws NumberFormatException for text such
        // as 3.5 or values beyond int range, which the button listener turns into a toast.
        if(!(numeratorActualField.length()==0 || denominatorActualField.length()==0)){
            int numInt = Integer.parseInt(numeratorActualField);
            int denInt = Integer.parseInt(denominatorActualField);
            // Only zero is rejected here; a negative denominator goes on to the conversion.
            if(denInt == 0) {
                Toast.makeText(this,"Denominator must be greater than zero!",Toast.LENGTH_LONG).show();
            } else {
                // The integers are echoed as parsed, so entering 3 and 4 gives "3/4 = " followed
                // by the rounded converted value and a percent sign.
                String result = numInt + "/" + denInt + " = " + calculator.round(calculator.convertFractionToPercentage(numInt,denInt),2) + "%";
                resultDisplay.setText(result);
                // The shared ad counter advances only after a valid result, so rejected input
                // never leads to an interstitial.
                MainMenu.showInterstitialAd_onClick(this);
            }
        } else {
            Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
        }
    }

    private void displayResultDecimalToPercent(){
        String entry = decimalToPercentNumEntry.getText().toString().trim();
        if(entry.length() == 0){
            Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
        } else {
            // The result echoes the parsed float rather than the typed text, so an entry of .5
            // shows as 0.5 and an entry of 2 shows as 2.0.
            float number = Float.parseFloat(entry);
            // Only exactly zero is rejected; negative values pass through to the conversion.
            if(number == 0){
                Toast.makeText(this,"Number must be greater than zero!",Toast.LENGTH_LONG).show();
            } else {
                String result = number + " = " + calculator.round(calculator.convertDecimalToPercentage(number),2) + "%";
                resultDisplay.setText(result);
                MainMenu.showInterstitialAd_onClick(this);
            }
        }
    }

    private void displayResultPercentToFraction(){
        String percentage = percentToFractionField.getText().toString().trim();
        if(percentage.length() == 0){
            Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
        } else {
            float percent = Float.parseFloat(percentage);
            if(percent == 0){
                Toast.makeText(this,"Number must be greater than zero!",Toast.LENGTH_LONG).show();
            } else {
                // The two array entries are printed as numerator and denominator; the typed text,
                // not the parsed float, is echoed on the left, so 12.50 stays 12.50.
                int[] fraction = calculator.convertPercentToFraction(percent);
                String result = percentage + "% = " + fraction[0] + " / " + fraction[1];
                resultDisplay.setText(result);
                MainMenu.showInterstitialAd_onClick(this);
            }
        }
    }

    private void displayResultPercentToDecimal(){
        String percentage = percentToDecimalField.getText().toString().trim();
        if(percentage.length() == 0){
            Toast.makeText(this,"Invalid Entry!",Toast.LENGTH_LONG).show();
        } else {
            float percent = Float.parseFloat(percentage);
            // Unlike the other modes, negative percentages are rejected here as well as zero.
            if(percent <= 0){
                Toast.makeText(this,"Number must be greater than zero!",Toast.LENGTH_LONG).show();
            } else {
                // The converted value is appended as returned, without going through round, after
                // the typed percentage text.
                String result = percentage + "% = " + calculator.convertPercentToDecimal(percent);
                resultDisplay.setText(result);
                MainMenu.showInterstitialAd_onClick(this);
            }
        }
    }
    private void clearAll(){
        // Covers the inputs of all four modes, so after a clear every mode starts empty when the
        // spinner switches to it.
        EditText[] fields = {percentToDecimalField, percentToFractionField, decimalToPercentNumEntry, numeratorFractionToPercentField, denominatorFractionToPercentField};
        calculator.clearAll(fields, resultDisplay);
    }
    //Applovin banner request
    private void requestMaxBanner(){
        // Banner work waits three seconds after onCreate; the view is looked up inside the
        // runnable, so the listener is attached only once that delay has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                maxAdView = findViewById(R.id.maxBanner_percentage);
                maxAdView.loadAd();
                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarning_percentageActivity);
                        // The warning is made visible only on the first load; any later onAdLoaded
                        // call still posts the runnable below, which then only keeps the banner
                        // shown.
                        if (isBannerDisplayingForFirst) {
                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }
                        // After 1.5 seconds the warning is removed, the banner is revealed and the
                        // flag is cleared, so no later load shows the warning again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                maxAdView.setVisibility(View.VISIBLE);
                                isBannerDisplayingForFirst = false;
                            }
                        }, 1500);

                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                    }
                });
            }
        }, 3000);
    }
}
