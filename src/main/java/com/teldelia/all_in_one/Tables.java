/*
 * Shows a multiplication table for one number across a range the user enters, plus an ad banner.
 * onCreate binds the views, schedules the banner request and wires the two buttons. The Table
 * button runs displayResult, which checks the three fields, parses them and writes one line per
 * multiplier into the result TextView, then calls MainMenu.showInterstitialAd_onClick. Non-numeric
 * input makes displayResult throw, and the click listener catches that and shows a toast.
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

public class Tables extends AppCompatActivity {

    Button btnClear, btnTable;
    EditText tableNumField, tableFromField, tableToField;
    TextView tableResultDisplay;
    MainMenu mainMenu;
    Calculator calculator;
    MaxAdView maxAdView;
    /**
     * Starts true and is set false by the first delayed banner runnable, so the warning text is
     * made visible only on the first successful load.
     */
    boolean isBannerDisplayingForFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tables);

        //initializing views
        btnClear = findViewById(R.id.btnClearTables);

        tableNumField = findViewById(R.id.tableNumField);
        tableFromField = findViewById(R.id.tableFromField);
        tableToField = findViewById(R.id.tableToField);

        tableResultDisplay = findViewById(R.id.tableResultDisplay);

        btnTable = findViewById(R.id.btnTable);


        mainMenu = new MainMenu();
        calculator = new Calculator();


        //displaying max banner
        requestMaxBanner();


        //performing click action on table button
        btnTable.setOnClickListener(view -> {
            // Integer.parseInt throws NumberFormatException for non-numeric text or values outside
            // int range; catching it here also skips hiding the keyboard. Blank fields are handled
            // inside displayResult instead.
            try {
                displayResult();
                calculator.hideSoftKeyboard(Tables.this);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
            }
        });

        //performing click action on clear button
        btnClear.setOnClickListener(view -> {
            calculator.clearAll(new EditText[]{tableNumField, tableFromField, tableToField}, tableResultDisplay);
        });

    }


    //method for displaying result
    private void displayResult() {
        //receiving numbers from the EditTexts(views)
        String numStr = tableNumField.getText().toString().trim();
        String fromStr = tableFromField.getText().toString().trim();
        String toStr = tableToField.getText().toString().trim();


        String msgInvalidEntry = "Invalid Entry!";


        //checking the validity of field entries
        if (numStr.length() == 0 || fromStr.length() == 0 || toStr.length() == 0) {
            Toast.makeText(this, msgInvalidEntry, Toast.LENGTH_LONG).show();
        }
        else {
            //getting integer values from the entries
            long num = Integer.parseInt(numStr);
            long from = Integer.parseInt(fromStr);
            long to = Integer.parseInt(toStr);

            String messageRange = "The range difference must not be greater than 500!";
            // The range is inclusive, so from=1, to=501 passes with a difference of 500 and prints
            // 501 lines, while 1 to 502 is rejected.
            if (Math.abs(from-to) > 500) { //checking if user fails to enter the correct range value
                Toast.makeText(this, messageRange, Toast.LENGTH_LONG).show();
            }
            else {
                // The loops append to the current text, so an earlier table must be removed first
                // or the new lines would follow it.
                if(tableResultDisplay.getText().length() > 0) {
                    tableResultDisplay.setText(""); //clearing the result display to display the result
                }

                //displaying the result based on "from" and "to" values
                if (from < to) {
                    for (long i = from; i <= to; i++) { //incrementing until "to" is reached
                        // Each line is prefixed with a newline, so the text begins with an empty
                        // line; num=3, i=4 adds "3 x 4 = 12".
                        String displayResult = tableResultDisplay.getText() + "\n" + num + " x " + i + " = " + (num*i);
                        tableResultDisplay.setText(displayResult);
                    }
                }
                else {
                    for (long i = to; i <= from; i++) { //incrementing from "to" till "from"
                        String displayResult = tableResultDisplay.getText() + "\n" + num + " x " + i + " = " + (num*i);
                        tableResultDisplay.setText(displayResult);
                    }
                }
                // Only reached after a table is written; empty fields or a range wider than 500
                // leave without this call.
                MainMenu.showInterstitialAd_onClick(Tables.this);
            }

        }

    }



    //method for displaying max banner
    private void requestMaxBanner() {
        // Loads the banner 3000 ms after onCreate, on the thread that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                maxAdView = findViewById(R.id.maxBanner_tables);
                maxAdView.loadAd();
                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarning_tablesActivity);
                        // The banner stays hidden until the inner runnable, 1500 ms later, hides
                        // the warning and shows it.
                        if (isBannerDisplayingForFirst) {bannerAdWarningDisplay.setVisibility(View.VISIBLE);} //displaying banner warning only for the first time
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
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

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
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });
            }
        } , 3000);
    }

}
