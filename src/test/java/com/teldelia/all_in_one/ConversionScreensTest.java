/*
 * Checks the multiplication-table, fraction-simplifying and percentage screens end to end. Each
 * test opens a screen from the menu, types entries, presses the compute button and compares the
 * display text or the latest toast. Several refusals are also checked to leave the display empty.
 */
package com.teldelia.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConversionScreensTest extends AppTest {
    @Test
    public void multiplicationTableOverARange() {
        Tables screen = open(R.id.tableMenu, Tables.class);
        type(screen, R.id.tableNumField, "7");
        type(screen, R.id.tableFromField, "3");
        // From 3 to 1 is entered reversed, yet the table is listed upward from 1 to 3.
        type(screen, R.id.tableToField, "1");
        press(screen, R.id.btnTable);
        // Two presses give two results, so the shared counter reads 2.
        press(screen, R.id.btnTable);
        assertEquals("\n7 x 1 = 7\n7 x 2 = 14\n7 x 3 = 21", text(screen, R.id.tableResultDisplay));
        assertEquals(2, MainMenu.adCounter);
        // 99999999999 is above the int maximum of 2147483647, so it is refused.
        type(screen, R.id.tableNumField, "99999999999");
        press(screen, R.id.btnTable);
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.tableNumField, "7");
        // From 3 to 504 spans 501, one past the 500 limit.
        type(screen, R.id.tableToField, "504");
        press(screen, R.id.btnTable);
        assertEquals("The range difference must not be greater than 500!", ShadowToast.getTextOfLatestToast());
    }

    private static String simplify(String numerator, String denominator) {
        SimplifyFraction screen = open(R.id.btnSimplifyFraction, SimplifyFraction.class);
        type(screen, R.id.numeratorField, numerator);
        type(screen, R.id.denominatorField, denominator);
        press(screen, R.id.btnReduceFraction);
        return text(screen, R.id.reducedFractionDisplay);
    }

    @Test
    public void simplifyWholeNumbers() {
        // 6 and 8 share 2: 6 / 2 = 3 and 8 / 2 = 4.
        assertEquals("Greatest common divisor is 2\n\n6 / 8 = 3 / 4", simplify("6", "8"));
    }

    @Test
    public void simplifyDecimalsWithTheScalingStep() {
        // The text shows the scaling step by 100 before the final line; 29 and 100 share no
        // divisor, so 29 / 100 is already reduced.
        String result = simplify("0.29", "1");
        assertTrue(result, result.contains("0.29 / 1 = 29 / 100\n(Multiply numerator and denominator with 100)"));
        assertTrue(result, result.endsWith("0.29 / 1 = 29 / 100"));
        assertTrue(simplify("1", "0.29").endsWith("1 / 0.29 = 100 / 29"));
        // With two decimal entries both are scaled by 100, giving 29 and 50, which share no
        // divisor.
        assertTrue(simplify("0.29", "0.5").endsWith("0.29 / 0.5 = 29 / 50"));
        assertTrue(simplify("0.5", "0.29").endsWith("0.5 / 0.29 = 50 / 29"));
    }

    @Test
    public void simplifyRefusesZeroAndNonNumbers() {
        // A zero numerator is refused with a toast and nothing is shown.
        assertEquals("", simplify("0", "4"));
        assertEquals("Number must be greater than zero!", ShadowToast.getTextOfLatestToast());
        // 1/2 is not a plain number; this toast has no exclamation mark, unlike the zero case.
        assertEquals("", simplify("1/2", "4"));
        assertEquals("Invalid Entry", ShadowToast.getTextOfLatestToast());
    }

    private static Percentage convert(int mode, int field, String value, int button) {
        Percentage screen = open(R.id.btnPercentage, Percentage.class);
        ((Spinner) screen.findViewById(R.id.percentageActivitySpinner)).setSelection(mode);
        // Lets the spinner's selection callback run, so the chosen converter's fields are showing
        // before anything is typed.
        idle(0);
        type(screen, field, value);
        press(screen, button);
        return screen;
    }

    private static String result(Percentage screen) {
        return text(screen, R.id.resultDisplayForPercentActivity);
    }

    @Test
    public void fractionToPercent() {
        // No spinner choice is made here, so the screen's first converter, fraction to percent, is
        // used.
        Percentage screen = open(R.id.btnPercentage, Percentage.class);
        type(screen, R.id.numeratorFieldFractionToPercent, "1");
        type(screen, R.id.denominatorFieldFractionToPercent, "8");
        press(screen, R.id.btnFractionToPercent);
        // 1 / 8 = 0.125, and times 100 that is 12.5.
        assertEquals("1/8 = 12.5%", result(screen));
        type(screen, R.id.denominatorFieldFractionToPercent, "0");
        press(screen, R.id.btnFractionToPercent);
        assertEquals("Denominator must be greater than zero!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decimalToPercent() {
        // Position 1 is the decimal-to-percent converter; its container shows and the fraction
        // container is gone.
        Percentage screen = convert(1, R.id.decimalToPercentNumEntry, "0.125", R.id.btnDecimalToPercent);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.decimalToPercentContainer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.fractionToPercentageContainer).getVisibility());
        assertEquals("0.125 = 12.5%", result(screen));
    }

    @Test
    public void percentToFraction() {
        // 12.5% is 125 / 1000, which reduces by 125 to 1 / 8; 333 and 1000 share no divisor, so
        // 33.3% stays 333 / 1000.
        assertEquals("12.5% = 1 / 8", result(convert(2, R.id.percentToFractionEntry, "12.5", R.id.btnPercentToFraction)));
        assertEquals("33.3% = 333 / 1000", result(convert(2, R.id.percentToFractionEntry, "33.3", R.id.btnPercentToFraction)));
    }

    @Test
    public void percentToDecimal() {
        assertEquals("12.5% = 0.125", result(convert(3, R.id.percentToDecimalEntry, "12.5", R.id.btnPercentToDecimal)));
        // 0.5 / 100 = 0.005.
        assertEquals("0.5% = 0.005", result(convert(3, R.id.percentToDecimalEntry, "0.5", R.id.btnPercentToDecimal)));
        // Zero is refused by a toast, leaving the result empty.
        assertEquals("", result(convert(3, R.id.percentToDecimalEntry, "0", R.id.btnPercentToDecimal)));
        assertEquals("Number must be greater than zero!", ShadowToast.getTextOfLatestToast());
    }
}
