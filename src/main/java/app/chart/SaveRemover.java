/*
 * Updates the saves screen after a swiped save has been deleted. It drops the entry at position
 * from the fragment's saves list, drops the entry with the same userId from adapter.all, shows the
 * empty message when nothing remains, and notifies the adapter.
 */
package app.chart;

import android.view.View;

import app.data.User;
import app.util.TaskExecutor;

import com.seltazo.thefortune.R;

public final class SaveRemover implements TaskExecutor.Callback {

    public final SavesFragment fragment;
    public final int position;
    public final User save;

    public SaveRemover(SavesFragment fragment, int position, User save) {
        this.fragment = fragment;
        this.position = position;
        this.save = save;
    }

    @Override
    public final void onComplete() {
        fragment.saves.remove(position);

        // The entry is found by userId, not by position, because all is the unfiltered list and
        // its order need not match the list on screen.
        int i = 0;
        for (User u : fragment.adapter.all) {
            if (u.userId == save.userId) break;
            ++i;
        }
        fragment.adapter.all.remove(i);

        if (fragment.adapter.all.size() == 0) {
            fragment.noSaveText.setText(R.string.nosaves);
            fragment.noSaveText.setVisibility(View.VISIBLE);
        }

        fragment.adapter.notifyItemRemoved(position);
    }

}
