/*
 * Pins the numerology arithmetic: digit reduction, letter totals of names, the numbers
 * PersonForm.toUser derives from a date of birth, and the nine box values NumerologyChart builds
 * from a user.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;

import java.text.SimpleDateFormat;

import app.data.User;

public class NumerologyRulesTest {

    @Test
    public void digitsReduceOnceOrToOneDigit() {
        // One pass gives 1+9+8+7 = 25; the full reduction goes on to 2+5 = 7.
        assertEquals(25, NumberCalculator.reduceDigits(1987, false));
        assertEquals(7, NumberCalculator.reduceDigits(1987, true));
        // 99999 sums to 45, then 4+5 = 9.
        assertEquals(9, NumberCalculator.reduceTotal(99999));
    }

    @Test
    public void namesCountOnlyTheirLetters() {
        Pair<Integer, Double> name = NumberCalculator.nameTotal("O'NEIL, Z.");
        // The apostrophe, comma, space and dot are skipped; O, N, E, I, L, Z give 28 over 6
        // letters, 4.666 rounded to 4.67.
        assertEquals(7 + 5 + 5 + 1 + 3 + 7, (int) name.first);
        assertEquals(4.67, name.second, 0);
        // The leading space is trimmed and only ASHA counts: 1+3+5+1 = 10 over 4 letters gives
        // 2.5.
        Pair<Integer, Double> first = NumberCalculator.firstNameTotal(" asha rao");
        assertEquals(10, (int) first.first);
        assertEquals(2.5, first.second, 0);
    }

    @Test
    public void conductorAndKuaNeverZero() throws Exception {
        User male = PersonForm.toUser("M", new SimpleDateFormat("dd-MM-yyyy").parse("09-07-2000"), true);
        assertEquals(9, male.driverNo);
        assertEquals(9, male.conductorNo);
        assertEquals(9, male.kuaNo);
        User female = PersonForm.toUser("F", new SimpleDateFormat("dd-MM-yyyy").parse("02-11-1985"), false);
        assertEquals(9, female.kuaNo);
    }

    @Test
    public void boxesCountDateDigitsAndTheDriverOnlyForTwoDigitDays() throws Exception {
        User oneDigitDay = PersonForm.toUser("X", new SimpleDateFormat("dd-MM-yyyy").parse("05-08-1990"), true);
        // Empty strings mark digits that neither the date nor the derived numbers supply.
        assertArrayEquals(new String[] {"11", "", "", "", "55", "", "", "8", "99"}, new NumerologyChart(oneDigitDay).boxValues());
        User twoDigitDay = PersonForm.toUser("X", new SimpleDateFormat("dd-MM-yyyy").parse("23-01-2001"), true);
        // 2, 3, 1, 2, 1 from the date, conductor 9, kua 8, driver 5
        assertArrayEquals(new String[] {"11", "22", "3", "", "5", "", "", "8", "9"}, new NumerologyChart(twoDigitDay).boxValues());
    }
}
