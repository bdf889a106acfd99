/*
 * Hosts two tabbed pages in a ViewPager2: position 0 is a new FormFragment and position 1 a new
 * SavesFragment. The adapter and the tab mediator are wired in onViewCreated, after the layout
 * holding pager and tab_layout has been inflated.
 */
package app.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.seltazo.thefortune.R;

public class NumerologyPagerFragment extends Fragment {

    public ViewPager2 pager;

    public PagerAdapter adapter;

    public NumerologyPagerFragment() {
        super();
    }

    public class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(Fragment fragment) {
            // Passing the host fragment ties the page fragments to its child FragmentManager and
            // lifecycle.
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            switch(position) {
                case 0:  return new FormFragment();
                case 1:  return new SavesFragment();
                // getItemCount caps positions at 2, so the pager never asks for this null.
                default: return null;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.numerology_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.adapter = new PagerAdapter(this);
        this.pager = view.findViewById(R.id.pager);
        this.pager.setAdapter(this.adapter);

        TabLayout layout = view.findViewById(R.id.tab_layout);
        TabLayoutMediator movableTabs
                = new TabLayoutMediator(layout, this.pager,
                DefaultTabConfigurator.INSTANCE);
        // Until attach is called the tabs are not linked to the pages. DefaultTabConfigurator sets
        // up each tab as it is created.
        movableTabs.attach();
    }

}
