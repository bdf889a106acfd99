/*
 * Shows a match result for two users read from the fragment arguments. Each user's summary goes in
 * its own view. The two one-way driver relations are then summed and multiplied by 25, so 4 points
 * give 100% and 3 give 75%.
 */
package matching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import app.data.User;
import app.util.NumerologyChart;

public class MatchResultFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.match_result_layout, container, false);

        // Both keys must be set, since a null user would throw in describe and in the relation
        // sum.
        User boy = (User) getArguments().getSerializable("com.seltazo.thefortune.matchmaking.Boy");
        User girl = (User) getArguments().getSerializable("com.seltazo.thefortune.matchmaking.Girl");

        ((TextView) view.findViewById(R.id.boy_result)).setText(describe(boy));
        ((TextView) view.findViewById(R.id.girl_result)).setText(describe(girl));

        // 2 points for a friend, 1 for a neutral, each way
        int points = NumerologyChart.relation(boy.driverNo, girl.driverNo) + NumerologyChart.relation(girl.driverNo, boy.driverNo);
        ((TextView) view.findViewById(R.id.compatibility)).setText("Compatibility : " + points * 25 + "%");

        return view;
    }

    public static String describe(User user)
    {
        return user.name + "\nDriver : " + user.driverNo + "\nConductor : " + user.conductorNo + "\nKua : " + user.kuaNo;
    }
}
