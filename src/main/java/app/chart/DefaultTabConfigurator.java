/*
 * Supplies one shared tab configuration strategy for a TabLayoutMediator whose callback does
 * nothing, leaving every tab as created.
 */
package app.chart;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class DefaultTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Private, so INSTANCE is the only instance.
     */
    private DefaultTabConfigurator() {}

    public static final DefaultTabConfigurator INSTANCE
            = new DefaultTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {};

}
