package com.teldelia.all_in_one;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Calculator keeps no state; every method works only on its arguments, apart from the view helpers
 * at the end.
 */
public class Calculator  {

    public Calculator() {
        //constructor
    }

    //Run this method first
    //find the factors of any number
    public List<Integer> findFactors(int number) {
        // Trial division from 1 up to the number itself, so the list is ascending and ends with
        // the number. For example, 12 gives [1, 2, 3, 4, 6, 12]. Zero or a negative number gives
        // an empty list.
        List<Integer> tempFactors = new ArrayList<Integer>();
        int num = number, i = 1;

        //if i divides number completely, add i to the list
        while (i <= num) {
            if (num % i == 0) { //are num and i divisible?
                tempFactors.add(i);
            }
            i++;
        }
        return tempFactors; //return the obtained collection of factors of 'num'
    }

    //Run this method second
    //finds common factors of any two given numbers using findFactors method
    //findFactors must be executed before and used
    public List<Integer> findCommonFactors(List<Integer> factor1Collection, List<Integer> factor2Collection) {
        // retainAll changes factor1Collection in place and returns that same list, in its original
        // order. With lists from findFactors the result stays ascending, so its last element is
        // the greatest common factor. For example, 12 and 18 give [1, 2, 3, 6].
        factor1Collection.retainAll(factor2Collection);
        return factor1Collection;
    }

    /**
     * The first pass runs with factor 1, so the list starts with a single 1. After that it holds
     * primes in ascending order, with repeats. For example, 12 gives [1, 2, 2, 3] and 7 gives [1,
     * 7]. An input of 1 skips the loop and gives an empty list.
     */
    public List<Integer> findPrimeFactorization(int number) {
        List<Integer> list = new ArrayList<>();
        int remaining = number;

        int factor = 1;
        while (remaining != 1) {
            if (remaining % factor == 0) {

                list.add(factor);
                remaining = remaining / factor;
                // Resetting to 1 means the increment below restarts the search at 2. Each later
                // factor is then the smallest divisor above 1 of what remains, so it is prime.
                factor = 1;
            }
            factor++;
        }
        return list;
    }


    //find the prime number between two given numbers
    public List<Integer> findPrimeNumberInBetween(int number1, int number2) {
        // Both bounds are excluded and the order of the arguments does not matter. For example,
        // (2, 10) and (10, 2) both give [3, 5, 7]. Equal or adjacent bounds give an empty list.
        List<Integer> primeList = new ArrayList<>();
        int min, max;
        if (number1 > number2) { //the start value is greater than the end value
            min = number2;
            max = number1;

            // min is raised before it is tested, so the lower bound is never checked, and the
            // condition stops before max is reached.
            while (min + 1 < max) {
                min += 1;
                //check if min is a prime number
                if (isNumberPrime(min)) {
                    primeList.add(min);
                }
            }

        } else {// the start value is not greater than the end value
            min = number1;
            max = number2;

            while (min + 1 < max) {
                min += 1;
                //chek if min is a prime number
                if (isNumberPrime(min)) {
                    primeList.add(min);
                }
            }

        }

        return primeList;
    }

    //check if given number is prime or composite
    public boolean isNumberPrime(int num) {
        // 0, 1 and negative numbers are never prime.
        if (num <= 1) {
            return false;
        }

        for (int i = 2; i < num; i++) {
            if (num % i == 0) {
                return false;
            }
        }

        return true;
    }//end of is number prime


    //find relative prime numbers of given number
    public List<Integer> findRelativePrime(int num, int number1, int number2) {
        // Collects the numbers strictly between the bounds that share no divisor above 1 with num,
        // in ascending order. For example, num 6 with bounds 1 and 10 gives [5, 7].
        List<Integer> relativePrimeList = new ArrayList<>();

        int min, max;

        if (number1 >= number2) {
            min = number2;
            max = number1;

            while (min + 1 < max) {
                min += 1;
                if (isNumbersRelativePrime(num, min)) {
                    relativePrimeList.add(min);
                }
            }
        } else {
            min = number1;
            max = number2;

            while (min + 1 < max) {
                min += 1;
                if (isNumbersRelativePrime(num, min)) {
                    relativePrimeList.add(min);
                }
            }
        }

        return relativePrimeList;
    }

    //Check if two given numbers are relative primes
    public boolean isNumbersRelativePrime(int num1, int num2) {
        int min;

        if (num1 < num2) {
            min = num1;
        } else {
            min = num2;
        }

        // Only divisors up to the smaller value can be shared. When the smaller value is 1 or less
        // the loop never runs and the result is true. For example, (8, 15) gives true and (8, 12)
        // gives false.
        for (int i = 2; i <= min; i++) {

            if ((num1 % i == 0) && (num2 % i == 0)) {
                return false;
            }
        }

        return true;
    }


    //finds frequencies of elements in a list
    //the method returns a map instance with the values as the keys
    //and occurrences as the value for each elements. DUPLICATES ARE REMOVED
    //this method is used in findFinalFrequency method to find the final frequency map
    public Map<Integer, Integer> findFrequency(List<Integer> inputList) {

        // First, go through each element and record the
        // frequency in HashMap.
        Map<Integer, Integer> countMap = new HashMap<>();

        //count frequencies
        Integer counter = 0;

        // Loop to count the frequency of each element of list
        for (Integer i : inputList) {
            // get returns null for a key not seen yet, and that is counted as 0 before the
            // increment.
            counter = countMap.get(i);
            if (counter == null) {
                counter = 0;
            }
            countMap.put(i, ++counter);
        }
        //sort map by keys in increasing order
        Map<Integer, Integer> sortedMap = new TreeMap<>(countMap);

        return sortedMap;
    }


    //finds the greatest frequency of any element in a list
    //receives a list of frequency maps as parameter
    public Map<Integer, Integer> findFinalFrequency(List<Map<Integer, Integer>> theFrequencies) {
        // Keeps the largest count of each key across all maps; a key found in only one map keeps
        // its count. For example, {2=2, 3=1} and {2=1, 5=1} give {2=2, 3=1, 5=1}.
        Map<Integer, Integer> finalFrequencyMap = new HashMap<>();
        List<Map.Entry<Integer, Integer>> outerFreqList = new ArrayList<>();

        //get all the elements in the list and put them in this list instance
        for(Map<Integer, Integer> map: theFrequencies) {
            //for this map, iterate through 'map' getting the key/value pairs
            Set<Map.Entry<Integer, Integer>> elements = map.entrySet();
            //loop through each element and add each to the large list
            for(Map.Entry<Integer, Integer> thePair: elements) {
                outerFreqList.add(thePair);
            }
        }

        // Every entry is compared with every other entry. A key that appears in several maps is
        // stored once per appearance, but always with the same maximum, so the repeated puts
        // agree.
        for(int i = 0; i < outerFreqList.size(); i++) {
            int key = outerFreqList.get(i).getKey();

            int count = outerFreqList.get(i).getValue();

            for (int i2 = 0; i2 < outerFreqList.size(); i2++) {

                //find the greatest count for this number
                if (outerFreqList.get(i2).getKey() == key && count < outerFreqList.get(i2).getValue()) {
                    count = outerFreqList.get(i2).getValue();
                    key = outerFreqList.get(i2).getKey();
                }

            }
            finalFrequencyMap.put(key, count);
        }
        //sort the results by key in increasing order
        Map<Integer, Integer> sortedMap = new TreeMap<>(finalFrequencyMap);

        return sortedMap;
    }

    //finds the smallest frequency of any element in a list for HCF
    //elements not present in every map get a frequency of 0
    //receives a list of frequency maps as parameter
    public Map<Integer, Integer> findFinalFrequencyHcf(List<Map<Integer, Integer>> theFrequencies) {
        // Keeps the smallest count of each key, and 0 for a key missing from any map. For example,
        // {2=2, 3=1} and {2=1, 5=1} give {2=1, 3=0, 5=0}. An empty input list gives an empty map.
        Map<Integer, Integer> finalFrequencyMap = new HashMap<>();
        List<Map.Entry<Integer, Integer>> outerFreqList = new ArrayList<>();

        //get all the elements in the list and put them in this list instance
        for (Map<Integer, Integer> maps : theFrequencies) {

            //for this map, iterate through 'map' getting the key/value pairs
            Set<Map.Entry<Integer, Integer>> elements = maps.entrySet();

            //loop through each element and add each to the large list
            for (Map.Entry<Integer, Integer> e : elements) {
                outerFreqList.add(e);
            }
        }

        for (int i = 0; i < outerFreqList.size(); i++ ) {
            int key = outerFreqList.get(i).getKey();

            int count = outerFreqList.get(i).getValue();

            for (int i2 = 0; i2 < outerFreqList.size(); i2++) {

                //find the smallest count for this number
                if (outerFreqList.get(i2).getKey() == key && count > outerFreqList.get(i2).getValue()) {
                    count = outerFreqList.get(i2).getValue();
                    key = outerFreqList.get(i2).getKey();
                }
            }

            // A map holds each key at most once, so this count equals the number of maps that
            // contain the key. A count below the number of maps sets the exponent to 0, which
            // contributes 1 in findHCF.
            if (findCount(key, outerFreqList) != theFrequencies.size()) {
                count = 0;
            }

            finalFrequencyMap.put(key , count);
        }

        //sort the results by key in increasing order
        Map<Integer, Integer> sortedMap = new TreeMap<>(finalFrequencyMap);

        return sortedMap;
    }

    /**
     * Counts the entries with this key. With entries taken from distinct maps, that is the number
     * of maps containing the key.
     */
    public int findCount(int itemKey, List<Map.Entry<Integer, Integer>> outerFreqList) {

        int counter = 0;

        for (Map.Entry<Integer, Integer> e : outerFreqList) {

            if (e.getKey() == itemKey ) {
                counter++;
            }
        }

        return counter;
    }

    //Create a superscript string
    //for example given a map like {1:3, 2:2, 5:1, 13:1}
    //the superscript version is 1^3 . 2^2 . 5^1 . 13^1 . 
    public SpannableStringBuilder createSupScriptString(Map<Integer, Integer> map) {
        // The cast relies on Html.fromHtml returning a SpannableStringBuilder, so that append can
        // be used.
        SpannableStringBuilder ssb = (SpannableStringBuilder) Html.fromHtml("");

        for(Map.Entry<Integer, Integer> entry : map.entrySet()) {
            // Each key is followed by its count in small superscript and then " . ", so the text
            // always ends with a separator. The order follows the map's iteration order.
            ssb.append(Html.fromHtml(entry.getKey()+ "<sup><small>"+entry.getValue()+"</small></sup> . "));

        }
        return ssb;
    }


    //calculate the LCM of a number given a map of prime factors
    //receives a map of integer as parameter
    public BigInteger findLCM(Map<Integer, Integer> primeFactorsMap) {
        //calculate the LCM of a given map

        BigInteger lcm = BigInteger.ONE;

        for(Map.Entry<Integer, Integer> entry : primeFactorsMap.entrySet()) {
            // Math.pow gives a double. BigDecimal also parses forms like "1.0E10", and
            // toBigInteger drops any fraction. Each power is exact below 2^53. For example, {2=3,
            // 3=2} gives 8 * 9 = 72. An empty map gives 1.
            lcm = lcm.multiply(new BigDecimal(String.valueOf(Math.pow(entry.getKey(), entry.getValue()))).toBigInteger());
        }

        return lcm;
    }

    //calculate the HCF of a number given a map of prime factors
    //receives a map of integer as parameter
    public long findHCF(Map<Integer, Integer> primeFactorsMap) {
        int hcf = 1;

        for(Map.Entry<Integer, Integer> entry : primeFactorsMap.entrySet()) {
            // The product is computed in int and only widened to long on return. Exponent 0
            // contributes 1, so keys zeroed by findFinalFrequencyHcf drop out. For example, {2=1,
            // 3=0} gives 2.
            hcf *= (int) Math.pow(entry.getKey(), entry.getValue());
        }

        return hcf;
    }

    //the result list is constructed as follows
    //fraction1 / fraction2 are the reduced values
    //result[0] = fraction1
    //result[1] = fraction2
    //result[2] = numerator
    //result[3] = denominator
    //result[4] = hcf
    //result[5] = digits after the decimal point (only when a value has a decimal point)
    public List<Integer> reduceFraction(String numerator, String denominator) {
        // Decimal inputs are scaled by 10 to the larger number of digits after the point, then
        // divided by the last common factor. For example, "0.5" and "0.25" scale by 100 to 50 and
        // 25, giving [2, 1, 50, 25, 25, 2]. Both values must be positive once scaled; otherwise
        // the common-factor list is empty and get(size() - 1) throws.
        List<Integer> result = new ArrayList<>();

        //check values of numerator and denominator
        if (numerator.contains(".")&&denominator.contains(".")) {
            //both numerator and denominator have fraction
            int fracPositionInNumerator = numerator.indexOf(".");
            int fracPositionInDenominator = denominator.indexOf(".");

            //find number of digits after decimal point
            int numDigitsAfterDecimalPointForNumerator = numerator.length()-(fracPositionInNumerator+1);
            int numDigitsAfterDecimalPointForDenominator = denominator.length()-(fracPositionInDenominator+1);

            double numeratorUnit;
            double denominatorUnit;

            // When both have the same number of decimal digits, the else branch scales by the same
            // power of ten.
            if (numDigitsAfterDecimalPointForNumerator > numDigitsAfterDecimalPointForDenominator) {
                numeratorUnit = Double.parseDouble(numerator) * Math.pow(10, numDigitsAfterDecimalPointForNumerator);
                denominatorUnit = Double.parseDouble(denominator) * Math.pow(10, numDigitsAfterDecimalPointForNumerator);
                int numerator2;
                int denominator2;

                numerator2 = (int) Math.round(numeratorUnit);
                denominator2 = (int) Math.round(denominatorUnit);



                List<Integer> commonFactorsOfN1D1 = findCommonFactors(findFactors(numerator2), findFactors(denominator2));
                // The last element is the largest, because findCommonFactors keeps the ascending
                // order of findFactors(numerator2).
                int HCF = commonFactorsOfN1D1.get(commonFactorsOfN1D1.size() - 1);

                int reducedNumerator = numerator2 / HCF;
                int reducedDenominator = denominator2 / HCF;

                result.add(reducedNumerator);
                result.add(reducedDenominator);
                result.add(numerator2);
                result.add(denominator2);
                result.add(HCF);
                result.add(numDigitsAfterDecimalPointForNumerator);

            } else {
                numeratorUnit = Double.parseDouble(numerator) * Math.pow(10, numDigitsAfterDecimalPointForDenominator);
                denominatorUnit = Double.parseDouble(denominator) * Math.pow(10, numDigitsAfterDecimalPointForDenominator);

                int numerator2;
                int denominator2;

                numerator2 = (int) Math.round(numeratorUnit);
                denominator2 = (int) Math.round(denominatorUnit);



                List<Integer> commonFactorsOfN1D1 = findCommonFactors(findFactors(numerator2), findFactors(denominator2));
                int HCF = commonFactorsOfN1D1.get(commonFactorsOfN1D1.size() - 1);

                int reducedNumerator = numerator2 / HCF;
                int reducedDenominator = denominator2 / HCF;

                result.add(reducedNumerator);
                result.add(reducedDenominator);
                result.add(numerator2);
                result.add(denominator2);
                result.add(HCF);
                result.add(numDigitsAfterDecimalPointForDenominator);
            }



        } else if (!numerator.contains(".") && !denominator.contains(".")) {
            //=========================================given two integers===============================================
            int n, d;

            n = Integer.parseInt(numerator);
            d = Integer.parseInt(denominator);

            //----------------------Reduce the two given fractions-----------------------------------------
            List<Integer> commonFactorsOfN1D1 = findCommonFactors(findFactors(n), findFactors(d));
            // Integer inputs give only five elements, with no result[5]. For example, "6" and "8"
            // give [3, 4, 6, 8, 2].
            int HCF = commonFactorsOfN1D1.get(commonFactorsOfN1D1.size() - 1);

            //reduce the given fractions by divisiing the by their respective HCF
            d = d / HCF;
            n = n / HCF;

            result.add(n);
            result.add(d);
            result.add(Integer.parseInt(numerator));
            result.add(Integer.parseInt(denominator));
            result.add(HCF);

        }else if(!numerator.contains(".") && denominator.contains(".")) {

            //=========================================numerator integer, denominator floating=============================================
            int n, pointPosition, d;

            n = Integer.parseInt(numerator);
            pointPosition = denominator.indexOf(".");

            int digitsAfterPoint = denominator.length() - (pointPosition + 1);

            // The digit count goes into result[5]. For example, "3" and "1.5"
            // give n 30 and d 15, so [2, 1, 30, 15, 15, 1].
            d = (int) Math.round(Double.parseDouble(denominator) * Math.pow(10, digitsAfterPoint));

            //make the previous values integer values by multiplying numerator with this number also
            n = (int) (n * Math.pow(10, digitsAfterPoint));


            //reduce the two obtained values
            //----------------------Reduce the two given fractions-----------------------------------------
            List<Integer> commonFactorOfN0AndD0 = findCommonFactors(findFactors(n), findFactors(d));
            int HCF = commonFactorOfN0AndD0.get(commonFactorOfN0AndD0.size() - 1);

            //reduce the given fractions by divisiing the by their respective HCF
            int reducedDenominator = d / HCF;
            int reducedNumerator = n / HCF;

            result.add(reducedNumerator);
            result.add(reducedDenominator);
            result.add(n);
            result.add(d);
            result.add(HCF);
            result.add(digitsAfterPoint);

        }else if(numerator.contains(".") && !denominator.contains(".")){//====================numerator is a float value, denominator is an integer value====================

            int d, pointPosition, n;

            d = Integer.parseInt(denominator);
            pointPosition = numerator.indexOf(".");
            int digitsAfterPoint = numerator.length() - (pointPosition + 1);

            n = (int) Math.round(Double.parseDouble(numerator) * Math.pow(10, digitsAfterPoint));

            //make the previous value a integer value by multiplying both numerator and denominator with the last number
            d *= Math.pow(10, digitsAfterPoint);


            //----------------------Reduce the two given fractions-----------------------------------------
            List<Integer> commonFactorsOfN2D2 = findCommonFactors(findFactors(n), findFactors(d));
            int HCF = commonFactorsOfN2D2.get(commonFactorsOfN2D2.size() - 1);

            //reduce the given fractions by divisiing the by their respective HCF
            int reducedDenominator = d / HCF;
            int reducedNumerator = n / HCF;


            result.add(reducedNumerator);
            result.add(reducedDenominator);
            result.add(n);
            result.add(d);
            result.add(HCF);
            result.add(digitsAfterPoint);

        }

        return result;
    }

    //method for converting percentage to fraction or actual number
    //returns an array of two values
    //the first is the numerator and second is the denominator
    //both values are in integer
    public int[] convertPercentToFraction(float percent) {

        //convert to string
        String numString = String.valueOf(percent);
        Log.d("numstring", "convertPercentToFraction: "+numString);

        int[] result = new int[2];

        // For finite values, String.valueOf(float) always includes a point, so 50f becomes "50.0"
        // and is scaled by 10.
        if (numString.contains(".")) {
            //get the nearest position to fraction point and add it with one to get number after fraction point
            int positionOfFraction = numString.indexOf(".");

            int numbersAfterFractionPoint = numString.length() - (positionOfFraction + 1);

            int n = (int) Math.round(percent * Math.pow(10, numbersAfterFractionPoint));

            Log.d("numerator", "convertPercentToFraction: "+n+" pos "+numbersAfterFractionPoint);
            //get denominator
            int d = (int) Math.pow(10, numbersAfterFractionPoint) * 100;
            Log.d("denominator", "convertPercentToFraction: "+d);
            List<Integer> resultOfReduction = reduceFraction(String.valueOf(n), String.valueOf(d));
            result[0] = resultOfReduction.get(0);
            result[1] = resultOfReduction.get(1);

            return result;
        }else {

            List<Integer> resultOfReductionN = reduceFraction(String.valueOf(percent), String.valueOf(100));
            result[0] = resultOfReductionN.get(0);
            result[1] = resultOfReductionN.get(1);


            return result;
        }

    }

    //round of a given float to given number of values after decimal point
    //accept the value first and round of to be returned value 'res'
    //second parameter is the number of digits after decimal point
    public float round(float value, int positionOfRound) {
        // Float.toString gives the shortest decimal that reads back to the same float. For
        // example, 2.675f rounds to 2.68 at scale 2, where new BigDecimal(2.675f) would start from
        // 2.67499 and give 2.67. Ties round away from zero, so -2.5 becomes -3 at scale 0.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        bigDecimal = bigDecimal.setScale(positionOfRound, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    public float convertDecimalToPercentage(float decimal) {
        return decimal * 100;
    }

    public float convertFractionToPercentage(int numerator, int denominator) {
        // Multiplying by 1.0F makes the division float; int division would turn 1/8 into 0 instead
        // of 12.5. A zero denominator gives Infinity or NaN rather than an exception.
        return (numerator * 1.0F) / denominator * 100.0F;
    }

    public float convertPercentToDecimal(float percent) {
        return percent / 100;
    }


    //===================================================================================
    //METHODS USED TO SHOW HIDE VIEWS OR ENTRIES IN THE UI
    //===================================================================================

    //This method makes the entries visible where ever it's needed
    //receives a layout which is the one to be made visible
    public void makeItVisible(LinearLayout lyt) {
        lyt.setVisibility(View.VISIBLE);
    }

    //This makes the entries invisible where ever it's needed
    //Receives a layout which is the one to be made invisible
    public void makeItInvisible(LinearLayout lyt) {
        // GONE also frees the layout space, unlike INVISIBLE.
        lyt.setVisibility(View.GONE);
    }

    //This method clears a given text view where ever it's needed
    //accepts a text view which is to be cleared by setting the text to nothing
    public void clearResult(TextView txtView) {
        txtView.setText("");
    }

    //this method clears all entries and the result display
    //accepts two parameters, first is the entries, second is the result display
    //the result display is used as in textview or label which will be cleared
    public void clearAll(EditText[] entries, TextView resultDisplay) {
        for ( EditText entry: entries) {
            entry.setText("");
        }
        resultDisplay.setText("");

    }

    //Method to hide the soft keyboard
    //receives an activity as a parameter which should be the currently active view/activity
    //it should be invoked on button click event
    public void hideSoftKeyboard(Activity activity) {

        // requireNonNull turns a missing focused view into a NullPointerException, which the catch
        // only prints instead of crashing. Flag 0 asks for no special hide behaviour.
        try {

            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(
                    Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException exception) {
            System.out.println("keyboard failed to hide");
        }
    }
}
