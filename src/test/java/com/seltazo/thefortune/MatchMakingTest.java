/*
 * Drives the match-making screen opened from home. Filling in both people and calculating leads to
 * MatchResultActivity. Saved users can be picked into the boy or girl fields by gender, and an
 * empty girl name is refused with a field error. Tests that read saved users settle after each tap
 * so the background lookups finish, and setUp clears the database first.
 */
package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.seltazo.thefortune.matchmaking.MatchMakingActivity;
import com.seltazo.thefortune.matchmaking.MatchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchMakingTest {

    @Before
    public void setUp() {
        Host.freshDatabase();
    }

    /**
     * findViewById's generic return type hands the view back as EditText without a cast.
     */
    public static EditText field(MatchMakingActivity match, int id) {
        return match.findViewById(id);
    }

    @Test
    public void matchShowsBothPeopleAndCompatibility() throws Exception {
        MatchMakingActivity match = Host.openFromHome(R.id.match_making_btn, MatchMakingActivity.class);
        field(match, R.id.boynamefield).setText("Ravi Kumar");
        field(match, R.id.boydobfield).setText("02-11-1985");
        field(match, R.id.girlnamefield).setText("Asha Rao");
        field(match, R.id.girldobfield).setText("14-03-1987");
        match.findViewById(R.id.matchcalcbtn).performClick();

        MatchResultActivity result = Host.follow(match, MatchResultActivity.class);
        String boy = ((TextView) result.findViewById(R.id.boy_result)).getText().toString();
        String girl = ((TextView) result.findViewById(R.id.girl_result)).getText().toString();
        // startsWith fixes only the name and driver lines. The full text is passed as the failure
        // message so the rest is visible when the check fails.
        assertTrue(boy, boy.startsWith("Ravi Kumar\nDriver : 2\n"));
        assertTrue(girl, girl.startsWith("Asha Rao\nDriver : 5\n"));
        assertEquals("Compatibility : 100%", ((TextView) result.findViewById(R.id.compatibility)).getText().toString());
    }

    @Test
    public void savedUsersArePickedByGender() throws Exception {
        // Only a female is saved, so the boy picker must find no one and the girl picker must list
        // exactly this person.
        SavedChartsTest.save("Asha Rao", "14-03-1987", false);
        MatchMakingActivity match = Host.openFromHome(R.id.match_making_btn, MatchMakingActivity.class);
        match.findViewById(R.id.boyselectdialog).performClick();
        Host.settle();
        assertEquals("No saved users (boy) found", ShadowToast.getTextOfLatestToast());

        match.findViewById(R.id.girlselectdialog).performClick();
        Host.settle();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dialog rows read as the name followed by the birth date, in dd-MM-yyyy, inside
        // parentheses.
        assertEquals("Asha Rao (14-03-1987)", list.getListView().getAdapter().getItem(0));
        shadowOf(list).clickOnItem(0);
        Host.settle();
        // Picking a row fills both the name field and the date field on that side.
        assertEquals("Asha Rao", field(match, R.id.girlnamefield).getText().toString());
        assertEquals("14-03-1987", field(match, R.id.girldobfield).getText().toString());
    }

    @Test
    public void emptyGirlNameIsRefused() throws Exception {
        MatchMakingActivity match = Host.openFromHome(R.id.match_making_btn, MatchMakingActivity.class);
        field(match, R.id.boynamefield).setText("Ravi Kumar");
        // The girl name is still empty when calculating, and the error lands on that field.
        match.findViewById(R.id.matchcalcbtn).performClick();
        assertEquals("Please enter a name", field(match, R.id.girlnamefield).getError().toString());
    }
}
