/*
 * Tests the numerology screen: its form, the chart the form leads to, and the save item in the
 * chart's menu. submit drives the whole path from home through the filled form to the chart the
 * form starts. It settles after the submit and after the chart opens, so background saving and
 * loading are done. Other tests build ChartActivity directly from a person put in the intent,
 * which shows a chart with no saved record. setUp clears the database before each test.
 */
package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.seltazo.thefortune.numerology.ChartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PersonForm;

@RunWith(RobolectricTestRunner.class)
public class NumerologyTest {

    @Before
    public void setUp() {
        Host.freshDatabase();
    }

    public static ChartActivity openForm() throws InterruptedException {
        return Host.openFromHome(R.id.numerology_btn, ChartActivity.class);
    }

    /** Home, Numerology, then the form filled in and submitted: the chart that opens. */
    public static ChartActivity submit(String name, String date, int genderRadio) throws InterruptedException {
        // openForm uses the Numerology home button, which opens ChartActivity on its form; the
        // submit then starts a second ChartActivity for the chart.
        ChartActivity form = openForm();
        ((EditText) form.findViewById(R.id.nameField)).setText(name);
        ((EditText) form.findViewById(R.id.dateField)).setText(date);
        form.findViewById(genderRadio).performClick();
        form.findViewById(R.id.submitButton).performClick();
        // Settling here lets the background work started by the submit finish and post its results
        // before the started activity is looked up.
        Host.settle();
        ChartActivity chart = Host.follow(form, ChartActivity.class);
        Host.settle();
        return chart;
    }

    public static String text(ChartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedFormShowsItsSavedChart() throws Exception {
        ChartActivity chart = submit("Asha Rao", "14-03-1987", R.id.femaleRadio);

        int[] ids = {R.id.nameDisplay, R.id.dateDisplay, R.id.genderDisplay, R.id.driverNo, R.id.conductorNo, R.id.kuaNo,
                R.id.spellingTotal, R.id.spellingScore, R.id.firstNameTotal, R.id.firstNameScore, R.id.friends, R.id.nonfriends,
                R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5, R.id.box6, R.id.box7, R.id.box8, R.id.box9};
        // spellingScore equals spellingTotal over the seven letters of Asha Rao: 20/7 = 2.857,
        // shown as 2.86. firstNameScore is 10 over the four letters of Asha, which gives 2.5.
        String[] expected = {"Asha Rao", "14-03-1987", "Female", "5", "6", "2", "20", "2.86", "10", "2.5", "1, 2, 3, 5, 6", "-",
                "11", "2", "3", "4", "5", "6", "7", "8", "9"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(chart, ids[i]));
        }
        // The submitted chart was saved on the way, so its menu hides the save item.
        assertFalse(Host.menu(chart).findItem(R.id.user_save).isVisible());
    }

    @Test
    public void unsavedChartOffersSaveUntilSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra("com.exampledev.thefortune.numeroscope", PersonForm.toUser("Ravi Kumar", Host.date("02-11-1985"), true));
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertTrue(Host.menu(chart).findItem(R.id.user_save).isVisible());

        // performIdentifierAction runs the item as a tap would, reaching the activity's menu
        // handler.
        Host.menu(chart).performIdentifierAction(R.id.user_save, 0);
        Host.settle();
        assertEquals("Saved !", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.menu(chart).findItem(R.id.user_save).isVisible());

        // A new activity for the same intent also hides the item, so the saved state comes from
        // stored data rather than from the first activity instance.
        ChartActivity again = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertFalse(Host.menu(again).findItem(R.id.user_save).isVisible());
    }

    @Test
    public void nameWithoutLettersAToZShowsATotalOfZero() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra("com.exampledev.thefortune.numeroscope", PersonForm.toUser("राम", Host.date("02-11-1985"), true));
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        // A name with no letters A to Z still yields a chart, with a spelling total of 0 rather
        // than an error.
        assertEquals("0", text(chart, R.id.spellingTotal));
    }

    @Test
    public void formChecksNameAndDateAndTakesPickedDate() throws Exception {
        ChartActivity form = openForm();
        EditText name = form.findViewById(R.id.nameField);
        EditText date = form.findViewById(R.id.dateField);
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Please enter a name", name.getError().toString());

        name.setText("Asha Rao");
        // The name now passes, and 31 February does not exist, so the date is refused even though
        // it has the dd-mm-yyyy shape.
        date.setText("31-02-1990");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Please enter date as dd-mm-yyyy", date.getError().toString());

        form.findViewById(R.id.dateButton).performClick();
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(1990, 4, 5);
        // DatePicker months count from zero, so the month 4 set above is May and the field reads
        // 05-05-1990.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("05-05-1990", date.getText().toString());
    }
}
