/*
 * Shows a fixed list of six yantras, each a label with two images, in a vertical RecyclerView,
 * with a contact line below whose phone number becomes a tappable link. onCreateView refills the
 * shared yantras list and wraps that same list in YantraAdapter. The adapter binds each Record to
 * a YantraViewHolder, which inflates one row and looks up its three views.
 */
package yantra;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltazo.thefortune.R;

import java.util.ArrayList;
import java.util.List;

import app.data.Record;

public class YantraFragment extends Fragment {

    /**
     * Final, so the list object stays fixed while its contents change; the adapter is given this
     * same instance, not a copy.
     */
    public final List<Record> yantras = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.yantras_fragment, container, false);
        RecyclerView yantraRecyclerView = rootView.findViewById(R.id.yantra_recycler_view);
        yantraRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Cleared first because onCreateView can run again on the same fragment instance. Without
        // this the six records would be appended again, giving twelve rows.
        yantras.clear();

        // imageA and imageB hold drawable resource ids, which onBindViewHolder passes to
        // setImageResource.
        Record record1 = new Record();
        record1.label = "Surya Yantra";
        record1.imageA = R.drawable.yantra_surya_a;
        record1.imageB = R.drawable.yantra_surya_b;
        yantras.add(record1);

        Record record2 = new Record();
        record2.label = "Pyra Yantra";
        record2.imageA = R.drawable.yantra_pyra_a;
        record2.imageB = R.drawable.yantra_pyra_b;
        yantras.add(record2);

        Record record3 = new Record();
        record3.label = "Budh Yantra";
        record3.imageA = R.drawable.yantra_budh_a;
        record3.imageB = R.drawable.yantra_budh_b;
        yantras.add(record3);

        Record record4 = new Record();
        record4.label = "Budh Pyra Yantra";
        record4.imageA = R.drawable.yantra_budhpyra_a;
        record4.imageB = R.drawable.yantra_budhpyra_b;
        yantras.add(record4);

        Record record5 = new Record();
        record5.label = "Surya Pyra Yantra";
        record5.imageA = R.drawable.yantra_suryapyra_a;
        record5.imageB = R.drawable.yantra_suryapyra_b;
        yantras.add(record5);

        Record record6 = new Record();
        record6.label = "Surya Budh Yantra";
        record6.imageA = R.drawable.yantra_suryabudh_a;
        record6.imageB = R.drawable.yantra_suryabudh_b;
        yantras.add(record6);

        YantraAdapter yantraAdapter = new YantraAdapter(yantras);
        yantraRecyclerView.setAdapter(yantraAdapter);

        TextView contactTextView = rootView.findViewById(R.id.yantras_contact);
        // The number fills the format argument of the yantras_for_info string. Linkify then scans
        // the finished text and turns the phone number into a link.
        contactTextView.setText(getString(R.string.yantras_for_info, "5550100199"));
        Linkify.addLinks(contactTextView, Linkify.PHONE_NUMBERS);

        return rootView;
    }

    public class YantraAdapter extends RecyclerView.Adapter<YantraViewHolder> {

        public List<Record> items;

        public YantraAdapter(List<Record> items) {
            // Keeps the caller's list by reference, so later changes to the fragment's yantras
            // list are what getItemCount and onBindViewHolder see.
            this.items = items;
        }


        @Override
        public YantraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses getActivity(), so the fragment must be attached to an activity when rows are
            // created.
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            return new YantraViewHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(YantraViewHolder holder, int position) {
            // RecyclerView passes positions from 0 to getItemCount() minus 1, so get() stays
            // within the list.
            Record item = items.get(position);
            holder.nameView.setText(item.label);
            holder.imageA.setImageResource(item.imageA);
            holder.imageB.setImageResource(item.imageB);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class YantraViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView imageA;
        public ImageView imageB;

        public YantraViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView adds the row to its parent
            // itself. The three child views are found once here, so binding does not repeat the
            // lookups.
            super(inflater.inflate(R.layout.yantra_list_item, parent, false));
            nameView = itemView.findViewById(R.id.yantra_name);
            imageA = itemView.findViewById(R.id.yantra_image_a);
            imageB = itemView.findViewById(R.id.yantra_image_b);
        }
    }
}
