package app.chart;

import android.content.Intent;

import app.data.User;
import app.util.TaskExecutor;

import com.seltazo.thefortune.numerology.ChartActivity;

/**
 * Runs after the insert task completes and opens the chart for the user just saved.
 */
public final class ChartOpener implements TaskExecutor.Callback {

    public final SubmitListener listener;
    public final User user;

    public ChartOpener(SubmitListener listener, User user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public final void onComplete() {
        /* the user left the form before the save finished: no chart to open */
        if (listener.fragment.getActivity() == null) {
            return;
        }

        /* intent with user data must be sent to chart activity for processing
         * and displaying */
        Intent intent = new Intent(listener.fragment.getActivity(),
                ChartActivity.class);
        // Same extra key as the saved-item click in SavesFragment; keep both identical so either
        // path delivers the user alike.
        intent.putExtra("com.exampledev.thefortune.numeroscope", user);
        listener.fragment.startActivity(intent);
    }

}
