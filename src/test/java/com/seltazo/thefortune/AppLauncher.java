/*
 * Builds the app's main activity from the same MAIN/LAUNCHER intent the system launcher sends. It
 * then prints the activity title and the label of each home button, read in
 * HomeFragment.BUTTON_IDS order.
 */
package com.seltazo.thefortune;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.HomeFragment;

/** Starts The Fortune in its host, as Android's launcher would, and prints the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start and resume, so the home fragment's
        // buttons exist before they are looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println(activity.getTitle());
        for (int id : HomeFragment.BUTTON_IDS) {
            View button = activity.findViewById(id);
            System.out.println("[ " + ((Button) button).getText() + " ]");
        }
    }
}
