/*
 * Checks the user table end to end under Robolectric: two users built from names and dates are
 * inserted, queried by gender, loaded through UserLoadTask for a saves list and for a chart, and
 * one is deleted. A chart activity opened with Asha's user and a saves fragment attached to it
 * give UserLoadTask its two targets. The database work runs on one background thread and the test
 * blocks on its future, so a failed assertion there comes out of get().
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.seltazo.thefortune.Host;
import com.seltazo.thefortune.numerology.ChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import app.chart.ChartFragment;
import app.chart.SavesFragment;
import app.matchmaking.UserLoadTask;
import app.util.PersonForm;

@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @Test
    public void usersAreSavedListedFoundAndDeleted() throws Exception {
        // The id assertion below expects the database to start without rows.
        Host.freshDatabase();
        Context context = RuntimeEnvironment.getApplication();
        User ravi = PersonForm.toUser("Ravi Kumar", Host.date("02-11-1985"), true);
        User asha = PersonForm.toUser("Asha Rao", Host.date("14-03-1987"), false);
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class,
                new Intent(context, ChartActivity.class).putExtra("com.exampledev.thefortune.numeroscope", asha)).setup().get();
        ChartFragment chart = (ChartFragment) Host.shown(activity);
        SavesFragment saves = new SavesFragment();
        // commitNow attaches the fragment at once, before the background work hands it to
        // UserLoadTask.
        activity.getSupportFragmentManager().beginTransaction().add(saves, "saves").commitNow();

        // The app reaches the database from background threads only
        Executors.newSingleThreadExecutor().submit(() -> {
            UserDao dao = DatabaseProvider.getInstance(context).database.userDao();
            dao.insert(ravi);
            dao.insert(asha);

            User[] boys = dao.getUsersByGender(true);
            assertEquals(1, boys.length);
            // Ravi is inserted first and is expected to get id 1.
            assertEquals(1, boys[0].userId);
            // Driver number 2 follows from the day of birth 02; conductor and kua are compared
            // with the values toUser computed.
            assertArrayEquals(new Object[] {"Ravi Kumar", true, ravi.dob, 2, ravi.conductorNo, ravi.kuaNo},
                    new Object[] {boys[0].name, boys[0].gender, boys[0].dob, boys[0].driverNo, boys[0].conductorNo, boys[0].kuaNo});
            User[] girls = dao.getUsersByGender(false);
            assertEquals("Asha Rao", girls[0].name);
            // The saves fragment's load answers both stored users.
            assertEquals(2, ((User[]) new UserLoadTask(saves).call()).length);

            // With the chart holding Asha's stored details the load answers true; moving her date
            // by one day makes it answer false.
            assertTrue((Boolean) new UserLoadTask(chart).call());
            chart.chart = PersonForm.toUser("Asha Rao", Host.date("15-03-1987"), false);
            assertFalse((Boolean) new UserLoadTask(chart).call());

            dao.delete(girls[0]);
            assertEquals(0, dao.getUsersByGender(false).length);
            return null;
        }).get();
    }
}
