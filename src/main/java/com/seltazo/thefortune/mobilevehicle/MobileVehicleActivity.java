/*
 * Shows a MobileVehicleFragment under an action bar titled with the mobile_vehicle_calc string and
 * an up button.
 */
package com.seltazo.thefortune.mobilevehicle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import core.BaseActivity;
import vehicles.MobileVehicleFragment;

public class MobileVehicleActivity extends BaseActivity {

    @Override
    public Fragment createFragment() {
        return new MobileVehicleFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplied on every onStart, after BaseActivity's own start handling.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.mobile_vehicle_calc);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
