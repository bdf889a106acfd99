package app.chart;

import android.view.View;

import app.data.User;
import app.util.TaskExecutor;

import com.seltazo.thefortune.R;

public final class SaveRemover implements TaskExecutor.Callback {

    public final SavesFragment fragment;
    public final int position;
    public final User save;

    public SaveRemover(SavesFragment frg, int i, User save) {
        this.fragment = frg;
        this.position = i;
        this.save = save;
    }

    @Override
    public final void onComplete() {
        int i;
        SavesFragment frg = fragment;
        int pos = position;
        User s = save;

        frg.saves.remove(pos);

        i = 0;
        for (User u : frg.adapter.all) {
            if (u.userId == s.userId) break;
            ++i;
        }
        frg.adapter.all.remove(i);

        if (frg.adapter.all.size() == 0) {
            frg.noSaveText.setText(R.string.nosaves);
            frg.noSaveText.setVisibility(View.VISIBLE);
        }

        frg.adapter.notifyItemRemoved(pos);
    }

}
