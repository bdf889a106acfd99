/*
 * Shows the franchise screen with a contact line built from a string resource and a fixed number.
 * Phone numbers in that text are turned into tappable links.
 */
package franchising;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

public class FranchiseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.franchise_layout, container, false);
        TextView contactTextView = rootView.findViewById(R.id.franchise_contact);
        contactTextView.setText(getString(R.string.franchise_contact, "5550100199"));
        // Linkify runs after setText because it scans the text that is already set.
        Linkify.addLinks(contactTextView, Linkify.PHONE_NUMBERS);
        return rootView;
    }
}
