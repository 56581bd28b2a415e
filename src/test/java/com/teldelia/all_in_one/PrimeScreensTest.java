/*
 * Checks the prime-factorization, factors and prime-number screens. Each test types an entry,
 * presses the compute button and compares the display or the latest toast. The prime-number screen
 * holds three tools chosen by spinner position: primes between two bounds, a single prime check
 * and relative primes in a range. Ranges wider than 5000, blank fields and entries of ten or more
 * digits are refused.
 */
package com.teldelia.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PrimeScreensTest extends AppTest {
    @Test
    public void primeFactorizationWithExponents() {
        PrimeFactorization screen = open(R.id.factorizationMenu, PrimeFactorization.class);
        type(screen, R.id.numFieldPrimeFactorization, "360");
        press(screen, R.id.btnPrimeFactorization);
        // The display holds Spanned text, so its exponents can be found as superscript spans.
        Spanned result = (Spanned) ((TextView) screen.findViewById(R.id.primeFactDisplay)).getText();
        assertTrue(result.toString(), result.toString().startsWith("360 = "));
        // 360 = 2^3 · 3^2 · 5^1; as plain text each base runs into its superscript exponent, which
        // reads "23 . 32 . 51 . ".
        assertTrue(result.toString(), result.toString().endsWith("23 . 32 . 51 . "));
        List<String> exponents = new ArrayList<>();
        for (SuperscriptSpan span : result.getSpans(0, result.length(), SuperscriptSpan.class)) {
            exponents.add(result.subSequence(result.getSpanStart(span), result.getSpanEnd(span)).toString());
        }
        // Only the last three spans are compared, so superscripts earlier in the text do not
        // affect the check.
        assertEquals("[3, 2, 1]", exponents.subList(exponents.size() - 3, exponents.size()).toString());
    }

    @Test
    public void primeFactorizationRefusesBlankAndOne() {
        PrimeFactorization screen = open(R.id.factorizationMenu, PrimeFactorization.class);
        // Pressing with the field blank is refused.
        press(screen, R.id.btnPrimeFactorization);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.numFieldPrimeFactorization, "1");
        press(screen, R.id.btnPrimeFactorization);
        assertEquals("Number must be greater than 1!", ShadowToast.getTextOfLatestToast());
        // After a refusal the display stays empty.
        assertEquals("", text(screen, R.id.primeFactDisplay));
        // 9999999999 is above the int maximum of 2147483647.
        type(screen, R.id.numFieldPrimeFactorization, "9999999999");
        press(screen, R.id.btnPrimeFactorization);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void factorsAndTheirCount() {
        Factors screen = open(R.id.factorsMenu, Factors.class);
        type(screen, R.id.factorsEntry, "12");
        press(screen, R.id.btnFindFactors);
        String result = text(screen, R.id.factorsDisplay);
        // 12 has six factors: 1, 2, 3, 4, 6 and 12.
        assertTrue(result, result.startsWith("Total Factors of 12 are 6"));
        assertTrue(result, result.endsWith("[1, 2, 3, 4, 6, 12]"));
    }

    @Test
    public void factorsRefuseBlankAndZero() {
        Factors screen = open(R.id.factorsMenu, Factors.class);
        press(screen, R.id.btnFindFactors);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.factorsEntry, "0");
        press(screen, R.id.btnFindFactors);
        // This message has no exclamation mark.
        assertEquals("Number must be greater than 0", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.factorsDisplay));
        type(screen, R.id.factorsEntry, "99999999999");
        press(screen, R.id.btnFindFactors);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void primesBetweenTwoIntegers() {
        PrimeNumber screen = open(R.id.primeNumberMenu, PrimeNumber.class);
        type(screen, R.id.num1FieldPrime, "10");
        type(screen, R.id.num2FieldPrime, "30");
        press(screen, R.id.btnPrimeNumberInBtw);
        // The primes between 10 and 30 are 11, 13, 17, 19, 23 and 29.
        assertTrue(text(screen, R.id.primeNumbersActivityDisplay).endsWith("[11, 13, 17, 19, 23, 29]"));
        type(screen, R.id.num1FieldPrime, "6000");
        // A blank second bound is refused even when the first bound is valid.
        type(screen, R.id.num2FieldPrime, "");
        press(screen, R.id.btnPrimeNumberInBtw);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.num2FieldPrime, "999");
        // 6000 and 999 differ by 5001, one past the limit, even though the first bound is the
        // larger one.
        press(screen, R.id.btnPrimeNumberInBtw);
        assertEquals("The range difference must not be greater than 5000!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.num2FieldPrime, "99999999999");
        press(screen, R.id.btnPrimeNumberInBtw);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
    }

    private static PrimeNumber chooseTool(int position) {
        PrimeNumber screen = open(R.id.primeNumberMenu, PrimeNumber.class);
        ((Spinner) screen.findViewById(R.id.spinnerPrimeNumber)).setSelection(position);
        // Lets the selection callback swap in the chosen tool's container: position 1 checks a
        // single number, and 2 lists relative primes.
        idle(0);
        return screen;
    }

    @Test
    public void primeCheckChosenInTheSpinner() {
        PrimeNumber screen = chooseTool(1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.checkPrimeContainer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.findPrimeNumContainer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.relativePrimeContainer).getVisibility());
        // 91 = 7 · 13, so it is composite; 1 is neither prime nor composite.
        String[][] cases = {{"97", "97 is a prime number"}, {"91", "91 is a composite number"},
                {"1", "1 is not prime nor composite"}};
        for (String[] c : cases) {
            type(screen, R.id.primeNumEntry, c[0]);
            press(screen, R.id.btnPrimeNumCheck);
            assertEquals(c[1], text(screen, R.id.primeNumbersActivityDisplay));
        }
        type(screen, R.id.primeNumEntry, "99999999999");
        press(screen, R.id.btnPrimeNumCheck);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void relativePrimesInARange() {
        PrimeNumber screen = chooseTool(2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relativePrimeContainer).getVisibility());
        type(screen, R.id.relativePrimeEntry, "6");
        type(screen, R.id.relativePrimeStartNum, "1");
        type(screen, R.id.relativePrimeEndNum, "10");
        press(screen, R.id.btnFindRelativePrime);
        // Between 1 and 10, the numbers other than 1 that share no factor with 6 = 2 · 3 are 5 and
        // 7; 1 itself is not listed.
        assertTrue(text(screen, R.id.primeNumbersActivityDisplay).endsWith("[5, 7]"));
        type(screen, R.id.relativePrimeEndNum, "6002");
        press(screen, R.id.btnFindRelativePrime);
        // 1 to 6002 spans 6001; this limit message goes to the display, not to a toast.
        assertEquals("The range difference must not be greater than 5000!", text(screen, R.id.primeNumbersActivityDisplay));
        type(screen, R.id.relativePrimeEntry, "1");
        press(screen, R.id.btnFindRelativePrime);
        // Even with the range still too wide, the test expects the toast for an entry of 1.
        assertEquals("Number must be greater than 1!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.relativePrimeEntry, "99999999999");
        press(screen, R.id.btnFindRelativePrime);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
    }
}
