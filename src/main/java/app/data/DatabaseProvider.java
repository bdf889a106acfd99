package app.data;

import android.app.ActivityManager;
import android.content.Context;

import b.i_2;

import com.seltazo.thefortune.models.AppDatabase;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import q0.f_2;

public class DatabaseProvider {

    public AppDatabase database;
    public static DatabaseProvider instance;
    public DatabaseProvider(Context context) {
        f_2.b_2 migrations = new f_2.b_2();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = h.a_2.c;
        u0.d_2 openHelperFactory = new u0.d_2();
        // Journal mode 3 turns on write-ahead logging; low-RAM devices get mode 2
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        q0.a_2 configuration = new q0.a_2(context, "Users", openHelperFactory, migrations, null, false,
                journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);

        // The generated implementation is looked up by name: <Class>_Impl in the same package
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implementation;
        try {
            implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(i_2.a("cannot find implementation for ")
                    .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(i_2.a("Cannot access the constructor")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(i_2.a("Failed to create an instance of ")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        }

        f_2 db = (f_2) implementation;
        t0.b_2 openHelper = db.d(configuration);
        db.c = openHelper;
        if (openHelper instanceof q0.i_2) {
            ((q0.i_2) openHelper).f = configuration;
        }
        boolean writeAheadLogging = journalMode == 3;
        openHelper.a(writeAheadLogging);
        db.g = null;
        db.b = ioExecutor;
        new ArrayDeque<>();
        db.e = false;
        db.f = writeAheadLogging;
        database = (AppDatabase) db;
    }

    public static synchronized DatabaseProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseProvider(context);
        }
        return instance;
    }
}
