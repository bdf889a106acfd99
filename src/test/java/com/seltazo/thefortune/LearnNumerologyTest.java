/*
 * Checks the lesson list opened from home, and the two lesson views a chart opens, mahadasha
 * periods and remedies, for one fixed birth date. fromChart builds the chart straight from an
 * intent extra, clicks a button, lets the fragment transaction commit and reads the shared
 * learn_text view. It can do this read after the activity is recreated.
 */
package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltazo.thefortune.learnnumerology.LearnNumerologyActivity;
import com.seltazo.thefortune.numerology.ChartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.PersonForm;

@RunWith(RobolectricTestRunner.class)
public class LearnNumerologyTest {

    public final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Before
    public void setUp() {
        Host.freshDatabase();
    }

    /** A chart for 05-08-1990 (boxes 1, 5, 8 and 9 filled), then one of its two buttons; recreate rotates the screen. */
    public static String fromChart(int button, boolean recreate) throws Exception {
        // The person is passed in the intent under this extra key, so the chart shows without
        // anything being saved first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra("com.exampledev.thefortune.numeroscope", PersonForm.toUser("Mira", Host.date("05-08-1990"), false));
        ActivityController<ChartActivity> controller = Robolectric.buildActivity(ChartActivity.class, intent).setup();
        controller.get().findViewById(button).performClick();
        // Host.shown idles the main looper, which commits the fragment transaction the click
        // started before the text is read.
        Host.shown(controller.get());
        FragmentActivity chart = recreate ? controller.recreate().get() : controller.get();
        return ((TextView) chart.findViewById(R.id.learn_text)).getText().toString();
    }

    @Test
    public void homeOpensTheLessons() throws Exception {
        LearnNumerologyActivity learn = Host.openFromHome(R.id.learn_numerology_btn, LearnNumerologyActivity.class);
        assertEquals("Learn numerology", learn.getSupportActionBar().getTitle());
        String[] lessons = resources.getStringArray(R.array.lessons);
        String text = ((TextView) learn.findViewById(R.id.learn_text)).getText().toString();
        assertEquals("1: " + lessons[0], text.split("\n")[0]);
        assertEquals("9: " + lessons[8], text.split("\n")[8]);
    }

    @Test
    public void mahadashaRunsNinePeriodsFromTheBirthYear() throws Exception {
        // The periods start at 5, the day of 05-08-1990, and each lasts as many years as its
        // number. So 5 runs from 1990 to 1995 and 6 from 1995 to 2001, and the nine together span
        // 45 years, ending in 2035.
        assertEquals("5 : 1990 – 1995\n6 : 1995 – 2001\n7 : 2001 – 2008\n8 : 2008 – 2016\n9 : 2016 – 2025\n"
                + "1 : 2025 – 2026\n2 : 2026 – 2028\n3 : 2028 – 2031\n4 : 2031 – 2035", fromChart(R.id.view_mahadasha_btn, false));
    }

    @Test
    public void remediesCoverTheEmptyBoxesOnly() throws Exception {
        String[] remedies = resources.getStringArray(R.array.remedies);
        // Box n uses remedies[n-1]. Boxes 1, 5, 8 and 9 are filled, so only boxes 2, 3, 4, 6 and 7
        // appear.
        String expected = "2: " + remedies[1] + "\n3: " + remedies[2] + "\n4: " + remedies[3] + "\n6: " + remedies[5] + "\n7: " + remedies[6];
        assertEquals(expected, fromChart(R.id.view_remedies_btn, false));
        // and still after a rotation
        assertEquals(expected, fromChart(R.id.view_remedies_btn, true));
    }
}
