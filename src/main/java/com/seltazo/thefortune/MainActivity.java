/*
 * Hosts a HomeFragment as its content, and on creation hands the launch intent to the LinkService
 * singleton so that an incoming link can forward the user to the chart screen.
 */
package com.seltazo.thefortune;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.numerology.ChartActivity;

import core.BaseActivity;
import core.HomeFragment;
import app.links.LinkService;
import app.links.LinkTask;

public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opens the chart screen when the launch intent resolves to non-null data
        LinkService.getInstance()
                .getLink(getIntent())
                .addSuccessListener(this, new LinkTask.Listener() {
                    @Override
                    public void onResult(Object dynamicLinkData) {
                        if (dynamicLinkData != null) {
                            // Passes along the launch intent's own data URI rather than the
                            // resolved link object, which is only checked for null.
                            startActivity(new Intent(MainActivity.this, ChartActivity.class).setData(getIntent().getData()));
                        }
                    }
                });
    }

    @Override
    public Fragment createFragment() {
        return new HomeFragment();
    }

}
