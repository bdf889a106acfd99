/*
 * Packs one of three jobs into a single Runnable, chosen by kind: inserting a User into the app
 * database, deleting one, or handing a value to a TaskExecutor.ResultCallback. Each constructor
 * fixes kind and fills target and value. The two database jobs also capture an application
 * context, so run can reach DatabaseProvider without keeping the fragment's context.
 */
package app.chart;

import android.content.Context;

import com.seltazo.thefortune.models.AppDatabase;

import app.data.DatabaseProvider;
import app.data.User;
import app.data.UserDao;
import app.util.TaskExecutor;

public final class BackgroundTask implements Runnable {

    /* 0: insert user, 1: remove user, 2: deliver result to callback */
    public final int kind;
    public final Object target;
    public final Object value;
    public final Context context;

    public BackgroundTask(TaskExecutor.ResultCallback callback, Object result) {
        this.kind = 2;
        this.target = callback;
        this.value = result;
        this.context = null;
    }

    public BackgroundTask(SubmitListener listener, User user) {
        this.kind = 0;
        this.target = listener;
        this.value = user;
        // The context is taken now, while the fragment is attached, because requireContext throws
        // once the fragment is detached. The application context also outlives the fragment.
        this.context = listener.fragment.requireContext().getApplicationContext();
    }

    public BackgroundTask(SavesFragment fragment, User user) {
        this.kind = 1;
        this.target = fragment;
        this.value = user;
        this.context = fragment.requireContext().getApplicationContext();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                User user = (User) value;
                AppDatabase database = DatabaseProvider.getInstance(context).database;
                UserDao userDao = database.userDao();
                userDao.insert(user);
                return;
            }
            case 1: {
                User user = (User) value;
                AppDatabase database = DatabaseProvider.getInstance(context).database;
                UserDao userDao = database.userDao();
                userDao.delete(user);
                return;
            }
            // kind is final and the constructors only set 0, 1 or 2, so only the callback
            // constructor reaches this branch.
            default:
                ((TaskExecutor.ResultCallback) target).onResult(value);
                return;
        }
    }

}
