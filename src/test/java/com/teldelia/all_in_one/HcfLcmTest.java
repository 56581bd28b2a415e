/*
 * Checks the screen for the highest common factor and lowest common multiple of two or three
 * numbers. It covers the step-by-step text built from prime powers and the entries the screen
 * refuses. screen opens the page and fills the fields, and result presses a button and reads the
 * shared result display.
 */
package com.teldelia.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HcfLcmTest extends AppTest {
    private static HcfLcm screen(String... numbers) {
        HcfLcm screen = open(R.id.hcfLcmMenu, HcfLcm.class);
        // Three numbers need spinner position 1, which shows the third row; idle lets the
        // selection callback run before typing.
        if (numbers.length == 3) {
            ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
            idle(0);
        }
        int[] fields = {R.id.num1field, R.id.num2field, R.id.num3field};
        for (int i = 0; i < numbers.length; i++) {
            type(screen, fields[i], numbers[i]);
        }
        return screen;
    }

    private static String result(HcfLcm screen, int button) {
        press(screen, button);
        return text(screen, R.id.resultDisplay);
    }

    @Test
    public void hcfOfTwoNumbersWithSteps() {
        // 12 = 2^2 · 3 and 18 = 2 · 3^2; taking the lowest powers gives 2 · 3 = 6.
        String result = result(screen("12", "18"), R.id.btnHcf);
        assertTrue(result, result.startsWith("12 = "));
        assertTrue(result, result.contains("Now pick the lowest power/exponent"));
        assertTrue(result, result.endsWith("HCF = 6"));
    }

    @Test
    public void threeNumbersShowTheThirdRow() {
        HcfLcm screen = screen("12", "18", "30");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.num3field).getVisibility());
        assertTrue(result(screen, R.id.btnHcf).endsWith("HCF = 6"));
        // The LCM takes each prime's highest power over 12, 18 and 30: 2^2 · 3^2 · 5 = 180.
        assertTrue(result(screen, R.id.btnLcm).endsWith("LCM = 180"));
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(0);
        idle(0);
        assertEquals(View.GONE, screen.findViewById(R.id.num3).getVisibility());
        // Going back to position 0 hides both the label and the field of the third row.
        assertEquals(View.GONE, screen.findViewById(R.id.num3field).getVisibility());
    }

    @Test
    public void lcmOfTwoNumbersWithSteps() {
        // The highest powers of 12 and 18 give 2^2 · 3^2 = 36.
        String result = result(screen("12", "18"), R.id.btnLcm);
        assertTrue(result, result.contains("Now pick the highest power/exponent"));
        assertTrue(result, result.endsWith("LCM = 36"));
    }

    @Test
    public void entriesThatAreRefused() {
        HcfLcm screen = screen("12", "");
        assertEquals("", result(screen, R.id.btnHcf));
        assertEquals("Invalid Entry!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.num2field, "1");
        // 1 is refused, and the result stays empty.
        assertEquals("", result(screen, R.id.btnLcm));
        assertEquals("Number must be greater than 1!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.num2field, "x");
        assertEquals("", result(screen, R.id.btnLcm));
        assertEquals("Invalid Entry", ShadowToast.getTextOfLatestToast());
        // Refused entries do not count as results, so the ad counter stays at 0.
        assertEquals(0, MainMenu.adCounter);
    }

    @Test
    public void primeMissingFromOneNumberDropsOutOfTheHcf() {
        // 2 divides only 10 and 3 divides only 15, so only 5 remains.
        assertTrue(result(screen("10", "15"), R.id.btnHcf).endsWith("HCF = 5"));
    }

    @Test
    public void lcmPastTheIntRange() {
        // 65536 = 2^16 and 59049 = 3^10 share no prime, so the LCM is their product, 3869835264,
        // which is above the int maximum of 2147483647.
        assertTrue(result(screen("65536", "59049"), R.id.btnLcm).endsWith("LCM = 3869835264"));
    }
}
