/*
 * Checks behaviour shared by the seven calculator screens. After a computation each Clear button
 * must empty the result and the fields, and each screen's banner must be set up three seconds
 * after opening. clearEmpties runs one screen through type, compute, clear and check. The banner
 * test reads private fields by reflection, so renaming maxAdView or the banner's listener field
 * breaks it.
 */
package com.teldelia.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ScreensTest extends AppTest {
    private static void clearEmpties(int menuButton, Class<? extends Activity> screen, int compute, int clear,
                                     int result, int... fields) {
        Activity activity = open(menuButton, screen);
        for (int field : fields) {
            // 12 is valid on every screen, so compute fills the result and Clear has something to
            // empty.
            type(activity, field, "12");
        }
        press(activity, compute);
        // Confirms a result exists, so an empty display afterwards shows that Clear emptied it.
        assertNotEquals("", text(activity, result));
        press(activity, clear);
        assertEquals("", text(activity, result));
        for (int field : fields) {
            // Fields are EditText, a TextView subclass, so text reads them as well.
            assertEquals("", text(activity, field));
        }
    }

    @Test
    public void clearEmptiesFieldsAndResultOnEveryScreen() {
        clearEmpties(R.id.hcfLcmMenu, HcfLcm.class, R.id.btnHcf, R.id.btnClearHcfLcm, R.id.resultDisplay,
                R.id.num1field, R.id.num2field);
        clearEmpties(R.id.factorizationMenu, PrimeFactorization.class, R.id.btnPrimeFactorization,
                R.id.btnClearPrimeFact, R.id.primeFactDisplay, R.id.numFieldPrimeFactorization);
        clearEmpties(R.id.factorsMenu, Factors.class, R.id.btnFindFactors, R.id.btnClearFactors,
                R.id.factorsDisplay, R.id.factorsEntry);
        clearEmpties(R.id.primeNumberMenu, PrimeNumber.class, R.id.btnPrimeNumberInBtw, R.id.btnClearPrimeNum1,
                R.id.primeNumbersActivityDisplay, R.id.num1FieldPrime, R.id.num2FieldPrime);
        clearEmpties(R.id.tableMenu, Tables.class, R.id.btnTable, R.id.btnClearTables, R.id.tableResultDisplay,
                R.id.tableNumField, R.id.tableFromField, R.id.tableToField);
        clearEmpties(R.id.btnSimplifyFraction, SimplifyFraction.class, R.id.btnReduceFraction,
                R.id.btnClearSimplifyFraction, R.id.reducedFractionDisplay, R.id.numeratorField, R.id.denominatorField);
        // Only the fraction-to-percent fields are used, since no spinner choice is made.
        clearEmpties(R.id.btnPercentage, Percentage.class, R.id.btnFractionToPercent, R.id.btnClearPercentage1,
                R.id.resultDisplayForPercentActivity, R.id.numeratorFieldFractionToPercent,
                R.id.denominatorFieldFractionToPercent);
    }

    @Test
    public void bannerLoadsThreeSecondsAfterOpening() {
        int[] menuButtons = {R.id.hcfLcmMenu, R.id.factorizationMenu, R.id.primeNumberMenu, R.id.factorsMenu,
                R.id.tableMenu, R.id.btnSimplifyFraction, R.id.btnPercentage};
        Class<?>[] screens = {HcfLcm.class, PrimeFactorization.class, PrimeNumber.class, Factors.class,
                Tables.class, SimplifyFraction.class, Percentage.class};
        int[] banners = {R.id.maxBanner_hcfAndLcm, R.id.maxBanner_primeFactorization, R.id.maxBanner_primeNumber,
                R.id.maxBanner_factors, R.id.maxBanner_tables, R.id.maxBanner_simplifyFraction,
                R.id.maxBanner_percentage};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = open(menuButtons[i], screens[i].asSubclass(Activity.class));
            // Two seconds in, the banner field is still null.
            idle(2);
            assertNull(ReflectionHelpers.getField(screen, "maxAdView"));
            idle(1);
            // One more second reaches the three-second mark, when the field holds the layout's own
            // banner view.
            View banner = ReflectionHelpers.getField(screen, "maxAdView");
            assertSame(screen.findViewById(banners[i]), banner);
            // A listener is attached; MaxAdView reports every load as failed to it, and the banner
            // is expected to stay GONE.
            assertNotNull(ReflectionHelpers.getField(banner, "listener"));
            assertEquals(View.GONE, banner.getVisibility());
        }
    }
}
