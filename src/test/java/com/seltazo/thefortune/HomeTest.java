/*
 * Walks the home buttons in turn from one MainActivity, checking which activity each starts and
 * which fragment that activity shows. It then checks that the Yantras button swaps a fragment into
 * MainActivity itself instead of starting a screen.
 */
package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.seltazo.thefortune.franchise.FranchiseActivity;
import com.seltazo.thefortune.learnnumerology.LearnNumerologyActivity;
import com.seltazo.thefortune.matchmaking.MatchMakingActivity;
import com.seltazo.thefortune.mobilevehicle.MobileVehicleActivity;
import com.seltazo.thefortune.numerology.ChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chart.NumerologyPagerFragment;
import app.matchmaking.MatchMakingFragment;
import core.HomeFragment;
import franchising.FranchiseFragment;
import lessons.LearnNumerologyFragment;
import vehicles.MobileVehicleFragment;
import yantra.YantraFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachHomeButtonOpensItsScreen() {
        // Row i pairs the activity and fragment expected for HomeFragment.BUTTON_IDS[i], so this
        // order must follow the first five entries of that array.
        Class<?>[][] screens = {{ChartActivity.class, NumerologyPagerFragment.class},
                {MatchMakingActivity.class, MatchMakingFragment.class}, {MobileVehicleActivity.class, MobileVehicleFragment.class},
                {LearnNumerologyActivity.class, LearnNumerologyFragment.class}, {FranchiseActivity.class, FranchiseFragment.class}};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < screens.length; i++) {
            main.findViewById(HomeFragment.BUTTON_IDS[i]).performClick();
            FragmentActivity screen = (FragmentActivity) Host.follow(main, (Class<? extends Activity>) screens[i][0]);
            assertEquals(screens[i][1], Host.shown(screen).getClass());
            // For every screen after the chart, pressing the action bar's home item must finish
            // that screen.
            if (i > 0) {
                shadowOf(screen).clickMenuItem(android.R.id.home);
                assertTrue(screen.isFinishing());
            }
        }

        // Yantras is not among the five buttons above and is shown in MainActivity's own fragment
        // container.
        main.findViewById(R.id.yantras_btn).performClick();
        assertEquals(YantraFragment.class, Host.shown(main).getClass());
    }
}
