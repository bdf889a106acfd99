package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadPoolExecutor;

import app.data.DatabaseProvider;
import app.util.TaskExecutor;

/** What the tests do as the user and the host: wait for the app's work, follow the screens it opens. */
public final class Host {

    /** Each test gets a fresh database in its own app's files. */
    public static void freshDatabase() {
        // Closes the open database so the next getInstance opens a new one.
        if (DatabaseProvider.instance != null) {
            DatabaseProvider.instance.database.close();
        }
        DatabaseProvider.instance = null;
    }

    /** Lets the app's background work finish and the main thread run what it posts. */
    public static void settle() throws InterruptedException {
        // The cast holds because pool comes from newCachedThreadPool.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutor.getInstance().pool;
        // Stops after three quiet rounds in a row, since work posted between checks can wake the
        // loop again. Gives up after 500 rounds, about five seconds.
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            // Runs what background tasks have posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    public static Date date(String text) throws ParseException {
        // Lenient and using the default time zone; the tests pass only valid dates.
        return new SimpleDateFormat("dd-MM-yyyy").parse(text);
    }

    /** Home, then one of its buttons: the screen that opens. */
    public static <T extends Activity> T openFromHome(int button, Class<T> type) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        T screen = follow(main, type);
        settle();
        return screen;
    }

    /** Starts the activity that from asked for last, checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Consumes the queued intent; if nothing was started, getComponent throws on null.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The action bar's menu, as the user sees it. */
    public static Menu menu(Activity activity) throws InterruptedException {
        // Settles first, so menu items added after background loads are present.
        settle();
        return ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
    }

    public static Fragment shown(FragmentActivity activity) {
        // Runs pending fragment transactions so the container holds the current fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
