/*
 * Builds the home menu. Each of the first five buttons starts the activity at the same index in
 * SCREENS. The Yantras button instead replaces the current fragment inside the host activity.
 */
package core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;
import com.seltazo.thefortune.franchise.FranchiseActivity;
import com.seltazo.thefortune.learnnumerology.LearnNumerologyActivity;
import com.seltazo.thefortune.matchmaking.MatchMakingActivity;
import com.seltazo.thefortune.mobilevehicle.MobileVehicleActivity;
import com.seltazo.thefortune.numerology.ChartActivity;

import yantra.YantraFragment;

public class HomeFragment extends Fragment {

    /**
     * Order must match SCREENS index by index. The sixth entry, the Yantras button, has no
     * activity and is wired separately below.
     */
    public static final int[] BUTTON_IDS = {R.id.numerology_btn, R.id.match_making_btn, R.id.mobile_vehicle_btn,
            R.id.learn_numerology_btn, R.id.franchise_btn, R.id.yantras_btn};

    /* the screens of the first five buttons; Yantras shows in this activity */
    public static final Class<?>[] SCREENS = {ChartActivity.class, MatchMakingActivity.class, MobileVehicleActivity.class,
            LearnNumerologyActivity.class, FranchiseActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_layout, container, false);
        // Looping over SCREENS rather than BUTTON_IDS stops at five; for example, i=4 binds the
        // franchise button to FranchiseActivity.
        for (int i = 0; i < SCREENS.length; i++) {
            // Copied into a local so each listener captures its own class.
            Class<?> screen = SCREENS[i];
            view.findViewById(BUTTON_IDS[i]).setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
        }
        // The cast requires the host activity to be a BaseActivity.
        view.findViewById(R.id.yantras_btn)
                .setOnClickListener(v -> ((BaseActivity) getActivity()).showFragment(new YantraFragment()));
        return view;
    }
}
