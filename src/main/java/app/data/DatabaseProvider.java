/*
 * Builds the app's Room database by hand instead of through a builder: it assembles a
 * DatabaseConfiguration, loads the AppDatabase implementation class by reflection, and initializes
 * it with that configuration. getInstance keeps one shared provider, created on its first call;
 * any context passed to later calls is ignored.
 */
package app.data;

import android.app.ActivityManager;
import android.content.Context;

import com.seltazo.thefortune.models.AppDatabase;

import java.util.concurrent.Executor;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class DatabaseProvider {

    public AppDatabase database;
    public static DatabaseProvider instance;
    public DatabaseProvider(Context context) {
        // An empty container, so no schema migrations are registered with this configuration.
        RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // Write-ahead logging, except on low-RAM devices
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the activity manager is null, the device is treated like a low-RAM device and
        // TRUNCATE is used.
        RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
        // The database file is named "Users", and the same IO executor serves both query and
        // transaction work.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "Users", openHelperFactory, migrations, null, false,
                journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);

        // The generated implementation is looked up by name: <Class>_Impl in the same package
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // Worked example: for a top-level class p.AppDatabase, the package is "p" and the
        // substring is "AppDatabase", giving "AppDatabase_Impl"; a nested Outer.Inner would become
        // "Outer_Inner_Impl".
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implementation;
        try {
            // newInstance needs an accessible no-argument constructor, and each of the three
            // reflective failures below is rethrown as an unchecked RuntimeException.
            implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + AppDatabase.class.getCanonicalName());
        }

        RoomDatabase db = (RoomDatabase) implementation;
        // init must run before the database is used, because it is what attaches the configuration
        // and executors to the instance.
        db.init(configuration);
        database = (AppDatabase) db;
    }

    /**
     * Synchronized so that concurrent first calls create only one provider, and therefore only one
     * database instance.
     */
    public static synchronized DatabaseProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseProvider(context);
        }
        return instance;
    }
}
