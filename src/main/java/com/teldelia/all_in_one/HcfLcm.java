/*
 * Runs a screen that factors two or three user-entered integers into primes and shows the LCM or
 * HCF with its working. The spinner sets itemSelected, which both chooses how many input rows
 * updateViews shows and which branch the two display methods take. Each display method parses and
 * checks the fields, passes every number through the same Calculator chain, and writes the text to
 * resultDisplay. That chain is: prime factor list, per-number frequency map, one combined map,
 * superscript text, final value. A banner is loaded three seconds after creation, and a one-time
 * warning label shows briefly before it appears.
 */
package com.teldelia.all_in_one;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HcfLcm extends AppCompatActivity {
    /**
     * Three input rows; the third row is hidden whenever itemSelected is 2.
     */
    EditText num1Field,num2Field,num3Field;
    TextView resultDisplay,num1TV,num2TV,num3TV;
    Button btnLcm,btnHcf,btnClear;
    Spinner dropDown;
    /**
     * One helper instance shared by both display methods and the clear button, so it is created in
     * onCreate before any listener can fire.
     */
    Calculator calculator;
    /**
     * Used only to call showInterstitialAd_onClick after a result has been written.
     */
    MainMenu mainMenu;
    /**
     * 0 until the spinner reports a selection, then 2 or 3; while it is 0, both display methods
     * match no case and do nothing.
     */
    int itemSelected=0;
    MaxAdView maxAdView;
    /**
     * Cleared after the first loaded banner is shown, so later onAdLoaded calls skip the warning
     * label.
     */
    boolean isBannerDisplayingForFirst=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hcf_lcm);
        num1Field=findViewById(R.id.num1field);
        num2Field=findViewById(R.id.num2field);
        num3Field=findViewById(R.id.num3field);
        num1TV=findViewById(R.id.num1);
        num2TV=findViewById(R.id.num2);
        num3TV=findViewById(R.id.num3);
        btnHcf=findViewById(R.id.btnHcf);
        btnLcm=findViewById(R.id.btnLcm);
        btnClear=findViewById(R.id.btnClearHcfLcm);
        resultDisplay=findViewById(R.id.resultDisplay);
        calculator=new Calculator();
        mainMenu=new MainMenu();
        // Only schedules the banner work on a Handler, so onCreate continues at once.
        requestMaxBanner();
        dropDown=findViewById(R.id.spinner);
        // Spinner position 0 maps to itemSelected 2 and position 1 maps to 3, so this array order
        // must match the switch in onItemSelected.
        String[] items = new String[]{"Two No", "Three No"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.support_simple_spinner_dropdown_item, items);
        dropDown.setAdapter(adapter);
        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Sets itemSelected before calling updateViews, because updateViews reads it to
                // decide which rows to show.
                switch (adapterView.getSelectedItemPosition()){
                    case 0:
                        itemSelected=2;
                        updateViews();
                        break;
                    case 1:
                        itemSelected=3;
                        updateViews();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnHcf.setOnClickListener(view -> {
            // Integer.parseInt throws NumberFormatException for text that is not a whole number or
            // does not fit in an int, for example "3.5" or "99999999999"; that skips
            // hideSoftKeyboard and shows a toast instead. Empty and out-of-range fields are
            // handled inside the display method, which returns normally, so the keyboard is still
            // hidden.
            try{
                displayResultForHcf();
                calculator.hideSoftKeyboard(this);
            }
            catch (NumberFormatException e){
                Toast.makeText(this, "Invalid Entry", Toast.LENGTH_LONG).show();
            }
        });

        btnLcm.setOnClickListener(view -> {
            try{
                displayResultForLCM();
                calculator.hideSoftKeyboard(this);
            }
            catch (NumberFormatException e){
                Toast.makeText(this, "Invalid Entry", Toast.LENGTH_LONG).show();
            }
        });
        // Passes all three fields, including the hidden third one, so clearing also empties a
        // value left there from three-number mode.
        btnClear.setOnClickListener(view -> {
            EditText[] editTexts={num1Field,num2Field,num3Field};
            calculator.clearAll(editTexts,resultDisplay);
        });
    }

    // finding the lcm of two or three numbers from their prime factorizations
    public void displayResultForLCM() {
        // Empty builder that collects the working; appending CharSequences keeps any spans they
        // carry, such as those from createSupScriptString.
        SpannableStringBuilder s= (SpannableStringBuilder) Html.fromHtml("");
        switch (itemSelected){
            case 2:
                String myInputString1 = num1Field.getText().toString().trim();
                String myInputString2 = num2Field.getText().toString().trim();
                // Fields are trimmed first, so input of only spaces counts as empty and returns
                // before parseInt is reached.
                if(myInputString1.length()==0||myInputString2.length()==0){
                    Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
                    break;
                }
                int num1o=Integer.parseInt(myInputString1);
                int num2o=Integer.parseInt(myInputString2);
                // The two-number LCM rejects values below 2, while the three-number branch below
                // accepts 1; a change to either check does not carry over to the other.
                if(num1o<2||num2o<2){
                    Toast.makeText(this, "Number must be greater than 1!", Toast.LENGTH_LONG).show();
                    break;
                }
                // Each number becomes a prime factor list and then a frequency map; mapList keeps
                // input order, so get(0) and get(1) match num1o and num2o in the text.
                List<Integer> list1 = calculator.findPrimeFactorization(num1o);
                List<Integer> list2 = calculator.findPrimeFactorization(num2o);

                List<Map<Integer,Integer>> mapList=new ArrayList<>();
                mapList.add(calculator.findFrequency(list1));
                mapList.add(calculator.findFrequency(list2));
                // For the LCM, the text states that the combined map holds the highest exponent of
                // each prime. For example, 12 = 2²·3 and 18 = 2·3² give 2²·3².
                Map<Integer,Integer> finalMap=calculator.findFinalFrequency(mapList);

                s.append(String.valueOf(num1o)+" = ");
                s.append(calculator.createSupScriptString(mapList.get(0)));
                s.append("\n\n"+String.valueOf(num2o)+" = ");
                s.append(calculator.createSupScriptString(mapList.get(1)));
                s.append("\n\nNow pick the highest power/exponent\n\nLCM = ");
                s.append(calculator.createSupScriptString(finalMap));

                // BigInteger holds the product of the combined map, so the result has no int limit
                // even though each input is an int. Continuing the example, 2²·3² = 36.
                BigInteger lcmInBI=calculator.findLCM(finalMap);
                s.append("\n\nLCM = "+String.valueOf(lcmInBI));
                resultDisplay.setText(s);
                // Reached only after resultDisplay is set, so validation failures and parse errors
                // never call it.
                mainMenu.showInterstitialAd_onClick(this);
                break;
            case 3:
                String myInputStringNo1 = num1Field.getText().toString().trim();
                String myInputStringNo2 = num2Field.getText().toString().trim();
                String myInputStringNo3 = num3Field.getText().toString().trim();
                if(myInputStringNo1.length()==0||myInputStringNo2.length()==0||myInputStringNo3.length()==0){
                    Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
                    break;
                }
                // All three fields are checked for emptiness before any is parsed, so one blank
                // field stops the branch with no partial output.
                int num1t=Integer.parseInt(myInputStringNo1);
                int num2t=Integer.parseInt(myInputStringNo2);
                int num3t=Integer.parseInt(myInputStringNo3);
                // Zero and negative values are rejected here, before factorization.
                if(num1t<1||num2t<1||num3t<1){
                    Toast.makeText(this, "Number must be greater than zero!", Toast.LENGTH_LONG).show();
                    break;
                }
                // prime factors of number1
                List<Integer> list3 = calculator.findPrimeFactorization(num1t);
                // prime factors of number2
                List<Integer> list4 = calculator.findPrimeFactorization(num2t);
                // prime factors of number3
                List<Integer> list5 = calculator.findPrimeFactorization(num3t);

                // list of maps, each holding the frequency of every prime factor of one number
                List<Map<Integer,Integer>> mapList1=new ArrayList<>();
                // adding the frequency map of list3
                mapList1.add(calculator.findFrequency(list3));
                // adding the frequency map of list4
                mapList1.add(calculator.findFrequency(list4));
                // adding the frequency map of list5
                mapList1.add(calculator.findFrequency(list5));
                // this will contain the highest power value
                Map<Integer,Integer> finalMap1=calculator.findFinalFrequency(mapList1);
                // Lines are joined with a blank line between them, and the order matches mapList1:
                // first, second, third number, then the combined LCM.
                s.append(String.valueOf(num1t)+" = ");
                s.append(calculator.createSupScriptString(mapList1.get(0)));
                s.append("\n\n"+String.valueOf(num2t)+" = ");
                s.append(calculator.createSupScriptString(mapList1.get(1)));
                s.append("\n\n"+String.valueOf(num3t)+" = ");
                s.append(calculator.createSupScriptString(mapList1.get(2)));
                s.append("\n\nNow pick the highest power/exponent\n\nLCM = ");
                s.append(calculator.createSupScriptString(finalMap1));

                // Same BigInteger product as the two-number branch, taken over the map built from
                // all three numbers.
                BigInteger lcmInBIt=calculator.findLCM(finalMap1);
                s.append("\n\nLCM = "+String.valueOf(lcmInBIt));
                resultDisplay.setText(s);
                mainMenu.showInterstitialAd_onClick(this);
                break;
        }

    }

    // this method will be called when the user wants to find the hcf of numbers
    public void displayResultForHcf() {
        // Same layout and checks as displayResultForLCM, but the combined map comes from
        // findFinalFrequencyHcf and the value from findHCF.
        SpannableStringBuilder s= (SpannableStringBuilder) Html.fromHtml("");
        switch (itemSelected){
            case 2:
                String myInputString1 = num1Field.getText().toString().trim();
                String myInputString2 = num2Field.getText().toString().trim();
                if(myInputString1.length()==0||myInputString2.length()==0){
                    Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
                    break;
                }
                int num1o=Integer.parseInt(myInputString1);
                int num2o=Integer.parseInt(myInputString2);
                // Unlike the two-number LCM, the HCF branch accepts 1 as input.
                if(num1o<1||num2o<1){
                    Toast.makeText(this, "Number must be greater than zero!", Toast.LENGTH_LONG).show();
                    break;
                }
                List<Integer> list1 = calculator.findPrimeFactorization(num1o);
                List<Integer> list2 = calculator.findPrimeFactorization(num2o);
                // The lists gathered here are not read again in this method; only mapList feeds
                // the result.
                List<List<Integer>> primeFactorLists=new ArrayList<>();
                List<Map<Integer,Integer>> mapList=new ArrayList<>();
                mapList.add(calculator.findFrequency(list1));
                mapList.add(calculator.findFrequency(list2));

                primeFactorLists.add(list1);
                primeFactorLists.add(list2);
                // The text states that this map holds the lowest exponent of each prime. For
                // example, 12 = 2²·3 and 18 = 2·3² give 2·3 = 6.
                Map<Integer,Integer> finalMap=calculator.findFinalFrequencyHcf(mapList);
                s.append(String.valueOf(num1o)+" = ");
                s.append(calculator.createSupScriptString(mapList.get(0)));
                s.append("\n\n"+String.valueOf(num2o)+" = ");
                s.append(calculator.createSupScriptString(mapList.get(1)));
                s.append("\n\nNow pick the lowest power/exponent\n\nHCF = ");
                s.append(calculator.createSupScriptString(finalMap));
                // findHCF gets the combined map and is concatenated straight into the final line
                // of text.
                s.append("\n\nHCF = "+String.valueOf(calculator.findHCF(finalMap)));
                resultDisplay.setText(s);
                mainMenu.showInterstitialAd_onClick(this);
                break;
            case 3:
                String myInputStringNo1 = num1Field.getText().toString().trim();
                String myInputStringNo2 = num2Field.getText().toString().trim();
                String myInputStringNo3 = num3Field.getText().toString().trim();
                if(myInputStringNo1.length()==0||myInputStringNo2.length()==0||myInputStringNo3.length()==0){
                    Toast.makeText(this, "Invalid Entry!", Toast.LENGTH_LONG).show();
                    break;
                }
                int num1t=Integer.parseInt(myInputStringNo1);
                int num2t=Integer.parseInt(myInputStringNo2);
                int num3t=Integer.parseInt(myInputStringNo3);
                // As in the LCM three-number branch, zero and negatives are rejected before any
                // factorization.
                if(num1t<1||num2t<1||num3t<1){
                    Toast.makeText(this, "Number must be greater than zero!", Toast.LENGTH_LONG).show();
                    break;
                }
                // prime factors of number1
                List<Integer> list3 = calculator.findPrimeFactorization(num1t);
                // prime factors of number2
                List<Integer> list4 = calculator.findPrimeFactorization(num2t);
                // prime factors of number3
                List<Integer> list5 = calculator.findPrimeFactorization(num3t);

                // list holding the prime factor lists of number1, number2, number3
                List<List<Integer>> primeFactorLists1=new ArrayList<>();
                // list of maps, each holding the frequency of every prime factor of one number
                List<Map<Integer,Integer>> mapList1=new ArrayList<>();
                // adding the frequency map of list3
                mapList1.add(calculator.findFrequency(list3));
                // adding the frequency map of list4
                mapList1.add(calculator.findFrequency(list4));
                // adding the frequency map of list5
                mapList1.add(calculator.findFrequency(list5));
                // adding list3 to list of list
                primeFactorLists1.add(list3);
                // adding list4 to list of list
                primeFactorLists1.add(list4);
                // adding list5 to list of list
                primeFactorLists1.add(list5);
                // this will contain the lowest power value
                Map<Integer,Integer> finalMap1=calculator.findFinalFrequencyHcf(mapList1);
                // Line breaks are appended on their own here, but the text is the same as in the
                // LCM branch: each number with its factors, separated by a blank line.
                s.append(String.valueOf(num1t)+" = ");
                s.append(calculator.createSupScriptString(mapList1.get(0)));

                s.append("\n\n");

                s.append(String.valueOf(num2t)+" = ");
                s.append(calculator.createSupScriptString(mapList1.get(1)));
                s.append("\n\n");
                s.append(String.valueOf(num3t)+" = ");
                s.append(calculator.createSupScriptString(mapList1.get(2)));

                s.append("\n\nNow pick the lowest power/exponent\n\nHCF = ");
                s.append(calculator.createSupScriptString(finalMap1));
                // The HCF line is the last thing appended before the text is shown and the
                // interstitial call is made.
                s.append("\n\nHCF = "+String.valueOf(calculator.findHCF(finalMap1)));

                resultDisplay.setText(s);
                mainMenu.showInterstitialAd_onClick(this);
                break;
        }
    }

    /**
     * Shows or hides the label and field of each row by index, so textViews and editTexts must
     * list rows in the same order.
     */
    public void updateViews(){
        TextView[] textViews={num1TV,num2TV,num3TV};
        EditText[] editTexts={num1Field,num2Field,num3Field};
        switch (itemSelected){
            case 2:
                // In two-number mode, indexes 0 and 1 are shown and index 2 is set to GONE, which
                // also removes its space from the layout.
                for(int i=0;i<3;i++){
                    if(i<2)
                    {
                        textViews[i].setVisibility(View.VISIBLE);
                        editTexts[i].setVisibility(View.VISIBLE);
                    }
                    else{
                        textViews[i].setVisibility(View.GONE);
                        editTexts[i].setVisibility(View.GONE);
                    }
                    }
                break;
            case 3:
                for(int i=0;i<3;i++){
                        textViews[i].setVisibility(View.VISIBLE);
                        editTexts[i].setVisibility(View.VISIBLE);
                }
                break;
            // itemSelected is 0 before the first spinner callback; the views then keep the
            // visibility they had on creation.
            default:

                break;
        }
    }
    /**
     * Delays banner loading by 3000 ms on a Handler tied to the thread running onCreate.
     */
    private void requestMaxBanner(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view lookup happens inside the delayed Runnable, so maxAdView stays null
                // until this runs.
                maxAdView= findViewById(R.id.maxBanner_hcfAndLcm);
                maxAdView.loadAd();

                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        TextView bannerAdWarningDisplay= findViewById(R.id.bannerWarning_hcfLcmActivity);
                        // The warning label is shown only for the first loaded banner; on later
                        // loads it stays as it is.
                        if(isBannerDisplayingForFirst){
                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }
                        // Each loaded banner waits 1500 ms, then hides the warning, shows the
                        // banner and clears the first-time flag, so the warning lasts about 1.5
                        // seconds once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                maxAdView.setVisibility(View.VISIBLE);
                                isBannerDisplayingForFirst=false;
                            }
                        },1500);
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
        },3000);
    }
}
