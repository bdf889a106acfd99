/*
 * Lists saved users in a RecyclerView. Tapping a row opens its chart, swiping right deletes it,
 * and the search item in the options menu filters by name. saves is the very list the adapter
 * shows, while adapter.all is a separate CopyOnWriteArrayList that feeds the filter; SaveRemover
 * edits both. Each onResume loads users through UserLoadTask and UsersLoadedCallback on the
 * TaskExecutor pool. A swipe runs a BackgroundTask delete there, with SaveRemover as its callback.
 */
package app.chart;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.User;
import app.matchmaking.UserLoadTask;
import app.matchmaking.UsersLoadedCallback;
import app.util.TaskExecutor;
import app.util.TaskRunner;

import com.seltazo.thefortune.R;
import com.seltazo.thefortune.numerology.ChartActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class SavesFragment extends Fragment {

    public TextView noSaveText;

    public RecyclerView recyclerView;

    public SaveAdapter adapter;

    public List<User> saves;

    public SavesFragment() {
        super();
        // The list is created here so it exists before onCreateView hands it to the adapter, which
        // uses this same object as its shown list.
        this.saves = new ArrayList<>();
    }

    /**
     * Callback for right swipes only, with dragging off. It paints the deleteBack colour and a
     * white bin icon under the row being swiped, and starts removal once the swipe completes.
     */
    public class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

        public Drawable deleteIcon;

        public Drawable deleteBackground;

        public int iconMargin;

        /**
         * Resources are resolved at construction, so the callback must be built while the fragment
         * is attached; requireContext throws otherwise.
         */
        public SwipeDeleteCallback(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
            this.deleteBackground = new ColorDrawable(
                    SavesFragment.this.getResources()
                            .getColor(R.color.deleteBack));
            this.deleteIcon = AppCompatResources.getDrawable(
                    SavesFragment.this.requireContext(), R.drawable.ic_bin_24dp);
            if (this.deleteIcon != null) {
                this.deleteIcon.setColorFilter(Color.WHITE,
                        PorterDuff.Mode.SRC_ATOP);
            }
            this.iconMargin = (int) SavesFragment.this
                    .getResources().getDimension(R.dimen.ic_clear_margin);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View itemView = viewHolder.itemView;

            // A row already removed from the adapter reports NO_POSITION and is skipped without
            // drawing.
            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // Draw the delete background
            this.deleteBackground.setBounds(itemView.getLeft(),
                    itemView.getTop(),
                    itemView.getLeft() + (int) dX,
                    itemView.getBottom());
            // The background runs from the row's left edge to left + dX, so it widens with the
            // swipe: a row at left 0 swiped 120 px gets a 120 px strip.
            this.deleteBackground.draw(c);

            // Calculate position of delete icon
            int itemHeight = itemView.getBottom() - itemView.getTop();
            int intrinsicWidth = this.deleteIcon.getIntrinsicWidth();
            int intrinsicHeight = this.deleteIcon.getIntrinsicHeight();

            // The icon sits iconMargin in from the left edge and is centred vertically. For
            // example, a 100 px row with a 24 px icon gives iconTop = top + (100 - 24) / 2 = top +
            // 38.
            int iconLeft = itemView.getLeft() + this.iconMargin;
            int iconRight = itemView.getLeft()
                    + this.iconMargin + intrinsicWidth;
            int iconTop = itemView.getTop()
                    + (itemHeight - intrinsicHeight) / 2;
            int iconBottom = iconTop + intrinsicHeight;

            // Draw the delete icon
            this.deleteIcon.setBounds(iconLeft,
                    iconTop, iconRight, iconBottom);
            this.deleteIcon.draw(c);

            View child;
            float maxDragElevation = 0f;
            float elevation;
            int childCount;

            // Lift the active item above all other children once
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive) {
                final Object originalElevation = itemView
                        .getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    final float currentElevation
                            = ViewCompat.getElevation(itemView);
                    childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        if ((child = recyclerView.getChildAt(i)) == itemView)
                            continue;
                        elevation = ViewCompat.getElevation(child);
                        if ( elevation > maxDragElevation)
                            maxDragElevation = elevation;
                    }
                    ViewCompat.setElevation(itemView,
                            maxDragElevation + 1);
                    itemView.setTag(
                            R.id.item_touch_helper_previous_elevation,
                            currentElevation);
                }
            }
            // With no call to super, the row has to be moved here by hand to follow the finger.
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Drag directions are 0, so reordering is always refused.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position indexes saves, which is the adapter's shown list. Under an active
            // filter it therefore points into the filtered entries.
            int position = viewHolder.getAdapterPosition();
            User save = SavesFragment.this.saves.get(position);

            TaskExecutor executor = TaskExecutor.getInstance();
            // The delete is handed to the executor pool. SaveRemover is passed to TaskRunner as
            // the callback that updates the list afterwards.
            Runnable remover = new BackgroundTask(SavesFragment.this, save);
            TaskExecutor.Callback display = new SaveRemover(SavesFragment.this, position, save);
            executor.pool.execute(new TaskRunner(executor, remover, display));
        }

    }

    /**
     * Row holder that keeps the User it is bound to. A tap opens the chart for whichever save was
     * bound last.
     */
    public class SaveViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView nameText;

        public TextView dobText;

        public User save;

        @Override
        public void onClick(View v) {
            /* intent with user data must be sent to chart activity for
             * processing and displaying */
            Intent intent = new Intent(SavesFragment.this.getActivity(),
                    ChartActivity.class);
            // This is the same extra key ChartOpener uses, so ChartActivity gets saved users and
            // fresh submissions the same way.
            intent.putExtra("com.exampledev.thefortune.numeroscope", this.save);
            SavesFragment.this.startActivity(intent);
        }

        public SaveViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(
                    R.layout.list_item_layout, parent, false));
            this.itemView.setOnClickListener(this);

            this.nameText = this.itemView
                    .findViewById(R.id.list_text_item);
            this.dobText = this.itemView
                    .findViewById(R.id.list_dob_item);
        }

    }

    /**
     * shown is the list drawn on screen, which is the fragment's saves list itself. all holds the
     * full set and is the source for filtering.
     */
    public class SaveAdapter extends RecyclerView.Adapter
            implements Filterable {

        public List<User> shown;

        public List<User> all;

        public Filter filter;

        public SaveAdapter(List<User> displayedList) {
            this.filter = new Filter() {
                @Override
                public Filter.FilterResults performFiltering(CharSequence c) {
                    // Filter calls performFiltering off the UI thread. It iterates over all, a
                    // CopyOnWriteArrayList, so the loop reads a snapshot even if all changes at
                    // the same time.
                    List<User> filteredList = new ArrayList<>();

                    // A null or empty query restores every save. Otherwise names are matched as
                    // lowercased, trimmed substrings: the query " Ann" becomes "ann" and matches
                    // "Joanne".
                    if (c == null || c.length() == 0) {
                        filteredList.addAll(SaveAdapter.this.all);
                    }
                    else {
                        String keyword = c.toString().toLowerCase().trim();
                        for (User u : SaveAdapter.this.all) {
                            if (u.name.toLowerCase().trim().contains(keyword))
                                filteredList.add(u);
                        }
                    }
                    Filter.FilterResults results = new Filter.FilterResults();
                    results.values = filteredList;
                    return results;
                }

                @Override
                public void publishResults(CharSequence c, Filter.FilterResults results) {
                    // shown is overwritten in place, so the fragment's saves list changes too;
                    // both are the same object.
                    SaveAdapter.this.shown.clear();
                    SaveAdapter.this.shown
                            .addAll((List<User>) results.values);
                    SaveAdapter.this.notifyDataSetChanged();
                }
            };
            this.shown = displayedList;
            // all is a copy taken now, so later changes to shown do not reach it unless all is
            // edited as well.
            this.all = new CopyOnWriteArrayList<>(this.shown);
        }

        @Override
        public RecyclerView.ViewHolder
        onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater
                    .from(SavesFragment.this.getActivity());
            return new SaveViewHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SaveViewHolder saveHolder = (SaveViewHolder) holder;
            saveHolder.save = this.shown.get(position);
            saveHolder.nameText.setText(saveHolder.save.name);
            // For example, a birth date of 5 March 1990 is shown as "05, March 1990".
            SimpleDateFormat format =
                    new SimpleDateFormat("dd, MMMM yyyy");
            saveHolder.dobText.setText("DOB : " + format.format(saveHolder.save.dob));
        }

        @Override
        public int getItemCount() {
            return this.shown.size();
        }

        @Override
        public Filter getFilter() {
            return this.filter;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.list_layout, container, false);
        this.noSaveText = view.findViewById(R.id.no_save_textview);
        this.recyclerView = view.findViewById(R.id.list_recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(manager);

        this.adapter = new SaveAdapter(this.saves);
        this.recyclerView.setAdapter(this.adapter);

        ItemTouchHelper.Callback callback =
                new SwipeDeleteCallback(0, ItemTouchHelper.RIGHT);
        ItemTouchHelper touchHelper =
                new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(this.recyclerView);

        // Opting into the options menu lets onPrepareOptionsMenu reveal the user_search item.
        this.setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Saves are reloaded every time the fragment resumes, on the executor pool.
        TaskExecutor executor = TaskExecutor.getInstance();
        Callable obtainer = new UserLoadTask(this);
        TaskExecutor.ResultCallback displayer = new UsersLoadedCallback(this);
        executor.pool.execute(new TaskRunner(executor, obtainer, displayer));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The search item is made visible only here, and each prepare installs a new query
        // listener.
        menu.findItem(R.id.user_search).setVisible(true);

        final SearchView search = (SearchView) menu
                .findItem(R.id.user_search).getActionView();
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing more, because filtering already follows each text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each text change refilters the list. Returning false leaves SearchView's default
                // handling in place.
                SavesFragment.this.adapter.getFilter().filter(s);
                return false;
            }
        });
    }

}
