/*
 * Handles the form's submit click. It rejects an empty name, or a date that does not strictly
 * match the fragment's pattern, by marking and focusing the bad field. Otherwise it turns the form
 * into a User and queues a background task with a chart-opening callback on the shared executor's
 * pool.
 */
package app.chart;

import android.view.View;

import app.data.User;
import app.util.TaskExecutor;
import app.util.TaskRunner;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SubmitListener implements View.OnClickListener {

    public final FormFragment fragment;

    public SubmitListener(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SimpleDateFormat format;

        /* empty name field */
        if (fragment.form.name.isEmpty()) {
            fragment.nameField.setError("Please enter a name");
            fragment.nameField.requestFocus();
            return;
        }

        /* unvalidated date */
        format = new SimpleDateFormat(fragment.dateFormat);
        // Strict parsing rejects rolled-over dates such as day 32 instead of moving them into the
        // next month.
        format.setLenient(false);
        try {
            // The parsed value is discarded; the call only validates the text.
            format.parse(fragment.dateField.getText().toString());
        }
        catch (ParseException err) {
            fragment.dateField.setError("Please enter date as dd-mm-yyyy");
            fragment.dateField.requestFocus();
            return;
        }

        User user = fragment.form.toUser();

        // The task and the callback both get this listener and the same User.
        Runnable obtainer = new BackgroundTask(this, user);
        TaskExecutor.Callback opener = new ChartOpener(this, user);

        TaskExecutor executor = TaskExecutor.getInstance();
        executor.pool.execute(new TaskRunner(executor, obtainer, opener));
    }

}
