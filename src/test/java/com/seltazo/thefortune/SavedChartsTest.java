/*
 * Tests the saved-charts page of the numerology screen against records written straight into the
 * database. openSaves opens the form screen and taps its second tab. The main test lists two
 * people, narrows them by search and opens one, then deletes the other by swipe and checks the
 * database. Database reads and writes go through single-thread executors and get(), which blocks
 * until they finish and rethrows their failures.
 */
package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltazo.thefortune.numerology.ChartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import app.chart.SavesFragment;
import app.data.DatabaseProvider;
import app.data.UserDao;
import app.util.PersonForm;

@RunWith(RobolectricTestRunner.class)
public class SavedChartsTest {

    @Before
    public void setUp() {
        Host.freshDatabase();
    }

    public static UserDao dao() {
        // Each call goes through DatabaseProvider.getInstance, so it uses whichever database
        // instance is current after setUp has reset it.
        return DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).database.userDao();
    }

    /** Saves people as the app does, on a background thread. */
    public static void save(String name, String date, boolean male) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            dao().insert(PersonForm.toUser(name, Host.date(date), male));
            return null;
        }).get();
    }

    public static ChartActivity openSaves() throws InterruptedException {
        ChartActivity activity = NumerologyTest.openForm();
        // The TabLayout's first child holds the tab views; its child at index 1 is the second tab,
        // tapped as a user would.
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        Host.settle();
        return activity;
    }

    public static String row(RecyclerView list, int position, int id) {
        // Only works for rows the RecyclerView has laid out, since
        // findViewHolderForAdapterPosition returns null for the others.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void savedChartsAreListedSearchedOpenedAndSwipedAway() throws Exception {
        save("Asha Rao", "14-03-1987", false);
        save("Ravi Kumar", "02-11-1985", true);
        ChartActivity activity = openSaves();
        RecyclerView list = activity.findViewById(R.id.list_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Asha Rao", row(list, 0, R.id.list_text_item));
        // The row shows the birth date as day, full month name and year: 14-03-1987 becomes 14,
        // March 1987.
        assertEquals("DOB : 14, March 1987", row(list, 0, R.id.list_dob_item));

        assertTrue(Host.menu(activity).findItem(R.id.user_search).isVisible());
        SearchView search = (SearchView) Host.menu(activity).findItem(R.id.user_search).getActionView();
        // The query is lower case yet matches Ravi Kumar, and only him, so matching ignores case.
        search.setQuery("ravi", false);
        Host.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Ravi Kumar", NumerologyTest.text(Host.follow(activity, ChartActivity.class), R.id.nameDisplay));

        search.setQuery("", false);
        Host.settle();
        // The saves page is a child fragment of the screen's first fragment, found by the tag f1.
        SavesFragment saves = (SavesFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f1");
        // onSwiped is called directly on a new callback instead of performing a swipe gesture.
        // Position 0 is Asha Rao again, because the empty query restored both rows.
        saves.new SwipeDeleteCallback(0, ItemTouchHelper.RIGHT).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        Host.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ravi Kumar", row(list, 0, R.id.list_text_item));
        // Counting females on a background thread confirms that the swipe deleted the stored
        // record, not just the row.
        assertEquals(0, Executors.newSingleThreadExecutor().submit(() -> dao().getUsersByGender(false).length).get().intValue());
    }

    @Test
    public void emptyListSaysNothingIsSaved() throws Exception {
        TextView empty = openSaves().findViewById(R.id.no_save_textview);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nosaves), empty.getText().toString());
    }
}
