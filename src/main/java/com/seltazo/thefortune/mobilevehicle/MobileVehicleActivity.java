package com.seltazo.thefortune.mobilevehicle;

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

        b.a_2 actionBar = p();
        actionBar.o(R.string.mobile_vehicle_calc);
        actionBar.m(true);
    }
}
