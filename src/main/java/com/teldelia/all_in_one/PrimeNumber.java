/*
 * Hosts three prime-number tools behind one spinner: listing primes between two integers, checking
 * a single number, and finding relative primes of a number within a range. Choosing a spinner
 * entry shows that tool's container, hides the other two and clears the single result TextView
 * that all three tools write to. Each tool button reads its EditText fields and validates them,
 * either in the click listener or in its display method. It then hands the parsed ints to
 * Calculator, turns the returned list or flag into text, and calls
 * MainMenu.showInterstitialAd_onClick. A banner ad is looked up and loaded three seconds after
 * onCreate, with a short warning text shown before it on the first load.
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

import java.util.List;

public class PrimeNumber extends AppCompatActivity {

    /**
     * Assigned only inside the delayed runnable in requestMaxBanner, so it stays null for about
     * the first three seconds after onCreate.
     */
    MaxAdView maxAdView;

    /**
     * Three clear buttons whose listeners all pass the same six fields, so pressing any one of
     * them empties the entries of every tool.
     */
    Button btnClear1, btnClear2, btnClear3;

    Button btnPrimeNumberInBtw;
    /**
     * Bounds for the primes-between tool; the click listener limits their difference to 5000
     * before any search runs.
     */
    EditText num1Field, num2Field;

    Calculator calculator;

    Button btnPrimeNumCheck;
    EditText numPrimeNumCheckField;

    Button btnFindRelativePrime;
    /**
     * The number whose relative primes are wanted, plus the start and end of the range that is
     * searched.
     */
    EditText relativePrimeEntry, relativePrimeStart, relativePrimeEnd;

    Spinner dropDown;

    /**
     * The spinner listener makes exactly one of these visible for each selection it handles.
     */
    LinearLayout checkPrimeContainer,
            findPrimeNumContainer, relativePrimeContainer;

    /**
     * The one output view shared by all three tools; switching tools through the spinner clears
     * it.
     */
    TextView primeNumbersActivityDisplay;

    //condition to check is the banner is displaying for the first time
    boolean isBannerDisplayingForFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_number);

        btnClear1 = findViewById(R.id.btnClearPrimeNum1);
        btnClear2 = findViewById(R.id.btnClearPrimeNum2);
        btnClear3 = findViewById(R.id.btnClearPrimeNum3);

        numPrimeNumCheckField = findViewById(R.id.primeNumEntry);
        btnPrimeNumCheck = findViewById(R.id.btnPrimeNumCheck);

        num1Field = findViewById(R.id.num1FieldPrime);
        num2Field = findViewById(R.id.num2FieldPrime);
        btnPrimeNumberInBtw = findViewById(R.id.btnPrimeNumberInBtw);
        dropDown = findViewById(R.id.spinnerPrimeNumber);
        checkPrimeContainer = findViewById(R.id.checkPrimeContainer);
        findPrimeNumContainer = findViewById(R.id.findPrimeNumContainer);

        relativePrimeContainer = findViewById(R.id.relativePrimeContainer);
        relativePrimeEntry = findViewById(R.id.relativePrimeEntry);
        relativePrimeStart = findViewById(R.id.relativePrimeStartNum);
        relativePrimeEnd = findViewById(R.id.relativePrimeEndNum);
        btnFindRelativePrime = findViewById(R.id.btnFindRelativePrime);

        primeNumbersActivityDisplay = findViewById(R.id.primeNumbersActivityDisplay);

        // One Calculator instance serves every tool on this screen and also supplies the clear,
        // visibility and keyboard helpers.
        calculator = new Calculator();


        // Only schedules the banner; the ad view is found and loaded three seconds later, so the
        // rest of onCreate does not wait for it.
        requestMaxBanner();

    /* #################...Prime Number Activity Content...############*/



        String[] arraySpinner = new String[]{
                "Prime numbers between two integers",
                "Check for prime number",
                "Find relative prime"

        };

        // The order of arraySpinner must match the switch in onItemSelected: index 0 lists primes
        // between two numbers, 1 checks one number, 2 finds relative primes.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.support_simple_spinner_dropdown_item, arraySpinner
        );
        dropDown.setAdapter(adapter);

        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The parent's selected position is the same value as the position argument passed
                // to this callback.
                // Each case shows one container, hides the other two, and clears the shared result
                // so output from the previous tool is not left on screen.
                switch (parent.getSelectedItemPosition()) {
                    case 0:

                        // Position 0 is the primes-between tool, the first string in arraySpinner.
                        calculator.makeItVisible(findPrimeNumContainer);
                        calculator.makeItInvisible(checkPrimeContainer);
                        calculator.makeItInvisible(relativePrimeContainer);
                        calculator.clearResult(primeNumbersActivityDisplay);
                        break;

                    case 1:
                        calculator.makeItVisible(checkPrimeContainer);
                        calculator.makeItInvisible(findPrimeNumContainer);
                        calculator.makeItInvisible(relativePrimeContainer);
                        calculator.clearResult(primeNumbersActivityDisplay);
                        break;

                    case 2:
                        calculator.makeItVisible(relativePrimeContainer);
                        calculator.makeItInvisible(checkPrimeContainer);
                        calculator.makeItInvisible(findPrimeNumContainer);
                        calculator.clearResult(primeNumbersActivityDisplay);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Validates in order: both fields non-empty, both parse as int, and their absolute
        // difference at most 5000. For example, 10 and 6000 give 5990 and are rejected with a
        // toast. Only when every check passes are the result shown and the keyboard hidden.
        btnPrimeNumberInBtw.setOnClickListener(v -> {
            try {
                //creating the String from text fields to check
                //if they are valid
                String num1InStringType = num1Field.getText().toString().trim(),
                        num2InStringType = num2Field.getText().toString().trim();
                if (num1InStringType.length() == 0 || num2InStringType.length() == 0) {
                    Toast.makeText(
                            this,
                            "Invalid Entry!",
                            Toast.LENGTH_LONG
                    ).show();
                } else {

                    if (Math.abs(
                            Integer.parseInt(num1InStringType)
                                    -
                                    Integer.parseInt(num2InStringType)
                    ) > 5000) {
                        Toast.makeText(
                                this,
                                "The range difference must not be greater than 5000!",
                                Toast.LENGTH_LONG
                        ).show();
                    } else {


                        // displayResultPrimeInBtw parses the same two fields again, so it depends
                        // on the checks above having passed.
                        displayResultPrimeInBtw();
                        //hide soft keyboard
                        calculator.hideSoftKeyboard(PrimeNumber.this);

                    }

                }
            } catch (NumberFormatException e) {
                // Reached when either field holds text that Integer.parseInt rejects, such as a
                // decimal or a value outside the int range.
                Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
            }
        });

        //listener to check for prime  number
        btnPrimeNumCheck.setOnClickListener(v -> {
            try {
                // The empty-field check and the range checks happen inside
                // displayResultPrimeCheck; only a parse failure reaches this catch.
                displayResultPrimeCheck();
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
            }
        });


        //listener to find the relative primes

        btnFindRelativePrime.setOnClickListener(v -> {
            try {
                // Emptiness, the greater-than-one rule and the range width are handled inside
                // displayResultForRelativePrime; only a parse failure reaches this catch.
                displayResultForRelativePrime();
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
            }
        });


        //listener to the clear buttons

        btnClear1.setOnClickListener(v -> {
            // After the six fields are emptied, the shared display is cleared too, whichever tool
            // is currently visible.
            calculator.clearAll(new EditText[]{
                    numPrimeNumCheckField,
                    num1Field,
                    num2Field,
                    relativePrimeEntry,
                    relativePrimeStart,
                    relativePrimeEnd,
            }, primeNumbersActivityDisplay);
        });
        btnClear2.setOnClickListener(v -> {
            calculator.clearAll(new EditText[]{
                    numPrimeNumCheckField,
                    num1Field,
                    num2Field,
                    relativePrimeEntry,
                    relativePrimeStart,
                    relativePrimeEnd,
            }, primeNumbersActivityDisplay);
        });
        btnClear3.setOnClickListener(v -> {
            calculator.clearAll(new EditText[]{
                    numPrimeNumCheckField,
                    num1Field,
                    num2Field,
                    relativePrimeEntry,
                    relativePrimeStart,
                    relativePrimeEnd,
            }, primeNumbersActivityDisplay);
        });

    }




    /*

                         ############......end of prime number content....########

     */


    public void displayResultPrimeInBtw() {

        // Both fields are parsed again here, and a NumberFormatException propagates to the click
        // listener. The bounds go to Calculator in the order typed, so num1 may be larger than
        // num2.
        String result;
        int num1 = Integer.parseInt(num1Field.getText().toString().trim());
        int num2 = Integer.parseInt(num2Field.getText().toString().trim());

        // Equal or adjacent bounds return early without calling Calculator. For example, 7 and 8
        // give |8 - 7| = 1 and produce the no-primes text.
        if (
                Math.abs(num2 - num1) == 1
                        || num1 - num2 == 0

        ) {
            result = "No prime numbers between " + num1 + " and " + num2;
            primeNumbersActivityDisplay.setText(result);
        } else {
            //here numbers are stored in a list

            List<Integer> primeNumbers = calculator.findPrimeNumberInBetween(num1, num2);

            // An empty list from Calculator produces the same message as the early return above.
            if (primeNumbers.size() == 0) {
                result = "No prime numbers between " + num1 + " and " + num2;
            } else {
                // The count is the list size, and the primes are added through the list's own
                // toString, which sets how they are formatted.
                result = "Total Prime Numbers: " + primeNumbers.size() + "\n\nPrime numbers between " + num1 + " and " + num2 + " are:\n\n" + primeNumbers;
            }
            primeNumbersActivityDisplay.setText(result);

        }

        // Runs after both branches, so the interstitial follows every search, including the
        // equal-or-adjacent case.
        MainMenu.showInterstitialAd_onClick(this);


    }

    public void displayResultPrimeCheck() {
        String result;
        //first checking if any field is empty
        //getting string from field
        String numToCheck = numPrimeNumCheckField.getText().toString().trim();
        // Empty input only shows a toast; no text is written and no ad is requested.
        if (numToCheck.length() == 0) {
            Toast.makeText(
                    this,
                    "Invalid Entry!",
                    Toast.LENGTH_LONG

            ).show();
        } else {

            //converting the string into an integer
            primeNumbersActivityDisplay.setVisibility(View.VISIBLE);
            // The display is made visible before this parse, so it stays visible even when the
            // parse throws and the listener shows its toast.
            int numInt = Integer.parseInt(numToCheck);
            // Zero and negative values get this message, and 1 is handled on its own, so only
            // values of 2 or more reach isNumberPrime.
            if (numInt < 1) {
                result = "Number must be greater than 1!";
            } else if (numInt == 1) {
                result = numInt + " is not prime nor composite";
            } else {
                if (calculator.isNumberPrime(numInt)) {
                    result = numInt + " is a prime number";
                } else {
                    result = numInt + " is a composite number";
                }
            }

            primeNumbersActivityDisplay.setText(result);

            // Requested for every parsed input, including zero and negatives, because each of
            // those paths also writes a message to the display.
            MainMenu.showInterstitialAd_onClick(this);

        }


    }

    public void displayResultForRelativePrime() {

        // All three fields are read first, so that one condition can test them together for
        // emptiness.
        String findRelativeOf =
                        relativePrimeEntry.getText().toString().trim(),

                relativePrimeRangeStart =
                        relativePrimeStart.getText().toString().trim(),

                relativePrimeRangeEnd =
                        relativePrimeEnd.getText().toString().trim();

        // The checks run in order: all fields filled, all parse (failures propagate to the
        // listener), the number is above 1, and finally the range span is at most 5000.
        if (
                findRelativeOf.length() != 0
                        &&
                        relativePrimeRangeStart.length() != 0
                        &&
                        relativePrimeRangeEnd.length() != 0
        ) {
            //converting all the strings to integer
            int findRelativeOfInt = Integer.parseInt(findRelativeOf),
                    relativePrimeRangeStartInt = Integer.parseInt(relativePrimeRangeStart),
                    relativePrimeRangeEndInt = Integer.parseInt(relativePrimeRangeEnd);

            // A number of 1 or less only shows a toast; nothing is written to the display and no
            // ad is requested.
            if (findRelativeOfInt > 1) {
                String result;
                // A range that is too wide is reported in the display, not in a toast, and the
                // interstitial still follows. For example, start 10 and end 5020 differ by 5010.
                if (Math.abs(relativePrimeRangeStartInt - relativePrimeRangeEndInt) > 5000) {
                    result = "The range difference must not be greater than 5000!";

                } else {
                    //list to store the relative prime numbers
                    List<Integer> relativePrimeNumbers = calculator.findRelativePrime(
                            findRelativeOfInt,
                            relativePrimeRangeStartInt,
                            relativePrimeRangeEndInt
                    );
                    if (relativePrimeNumbers.size() == 0) {
                        result = "No relative prime of " + findRelativeOfInt + " between "
                                + relativePrimeRangeStartInt + " and " + relativePrimeRangeEndInt;
                    } else {
                        // The total comes from the list size, and the values are added through the
                        // list's own toString.
                        result = "Total Relative Primes of " + findRelativeOfInt + " are: " + relativePrimeNumbers.size()
                                + "\n\n" +
                                "Relative Primes of " + findRelativeOfInt + " are:\n\n"
                                + relativePrimeNumbers;
                    }
                }

                //result display
                primeNumbersActivityDisplay.setText(result);

                MainMenu.showInterstitialAd_onClick(this);

            } else {

                Toast.makeText(
                        this,
                        "Number must be greater than 1!",
                        Toast.LENGTH_LONG


                ).show();

            }


        } else {
            Toast.makeText(
                    this,
                    "Invalid Entry!",
                    Toast.LENGTH_LONG


            ).show();
        }


    }


    /**
     * Posts to a Handler built with the no-argument constructor, which binds to the calling
     * thread's Looper. Called from onCreate, that is the main thread, so the view lookup and
     * loadAd run there after 3000 ms.
     */
    private void requestMaxBanner() {
        //this handler is to set the banner ad after 3 seconds

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

        /*
         ****################___Showing the AppLovin Max Banner Ad___########################*
                        */

                maxAdView = findViewById(R.id.maxBanner_primeNumber);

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

                    // Every load posts a 1500 ms task that hides the warning, reveals the banner
                    // and clears the first-time flag. The warning is made visible only while the
                    // flag is still true, so later loads just reveal the banner after the delay.
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        //displaying a warning text over banner ad , for few seconds
                        // if its first loading
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarning_primeNumberActivity);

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
                                // The flag is cleared inside the delayed task, not at once, so a
                                // second load that arrives within the 1500 ms still sees true and
                                // shows the warning again.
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
