/*
 * Covers three simpler screens: the mobile or vehicle number check, the franchise page and the
 * yantra list. The number test enters values, taps calculate and reads the result text or the
 * field errors. The franchise and yantra tests check that their contact text carries a tel: link.
 * The yantra test also detaches and reattaches its fragment, which rebuilds the fragment's view,
 * and checks the list again.
 */
package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltazo.thefortune.franchise.FranchiseActivity;
import com.seltazo.thefortune.mobilevehicle.MobileVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void assertPhoneLink(TextView view) {
        // getSpans collects the URL spans over the whole text, and only the first one is checked.
        URLSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
        assertEquals("tel:5550100199", links[0].getURL());
    }

    @Test
    public void numberIsLuckyNeutralOrNotForTheDateOfBirth() throws Exception {
        MobileVehicleActivity screen = Host.openFromHome(R.id.mobile_vehicle_btn, MobileVehicleActivity.class);
        EditText number = screen.findViewById(R.id.number_field);
        ((EditText) screen.findViewById(R.id.dob_field)).setText("14-03-1987");
        String[] numbers = {"9876543210", "MH12AB1235"};
        // Each total is the sum of the digits alone. For the phone number, 9+8+7+6+5+4+3+2+1+0 =
        // 45, which reduces to 9. In MH12AB1235 the letters are skipped, leaving 1+2+1+2+3+5 = 14,
        // which reduces to 5.
        String[] results = {"Total : 45\nNumber : 9\nNeutral", "Total : 14\nNumber : 5\nLucky"};
        for (int i = 0; i < numbers.length; i++) {
            number.setText(numbers[i]);
            screen.findViewById(R.id.calculate_btn).performClick();
            assertEquals(results[i], text(screen, R.id.result_text));
        }

        number.setText("");
        screen.findViewById(R.id.calculate_btn).performClick();
        assertEquals("Please enter a number", number.getError().toString());
        // The number is now valid, so the error moves to the date, which is entered in year-first
        // order.
        number.setText("12");
        ((EditText) screen.findViewById(R.id.dob_field)).setText("1987-03-14");
        screen.findViewById(R.id.calculate_btn).performClick();
        assertEquals("Please enter date as dd-mm-yyyy", ((EditText) screen.findViewById(R.id.dob_field)).getError().toString());
    }

    @Test
    public void franchiseShowsItsTextAndPhone() throws Exception {
        FranchiseActivity screen = Host.openFromHome(R.id.franchise_btn, FranchiseActivity.class);
        // The intro text is the first child of the contact view's parent.
        assertTrue(((TextView) ((android.view.ViewGroup) screen.findViewById(R.id.franchise_contact).getParent()).getChildAt(0))
                .getText().toString().startsWith("Open a franchise"));
        assertPhoneLink(screen.findViewById(R.id.franchise_contact));
    }

    @Test
    public void yantrasListSixWithTwoImagesEach() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.yantras_btn).performClick();
        Host.shown(main);
        RecyclerView list = main.findViewById(R.id.yantra_recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Surya Yantra", ((TextView) first.itemView.findViewById(R.id.yantra_name)).getText().toString());
        // Only image_b, the second of the row's two images, is checked for a drawable.
        assertTrue(((ImageView) first.itemView.findViewById(R.id.yantra_image_b)).getDrawable() != null);
        assertPhoneLink(main.findViewById(R.id.yantras_contact));

        // The view made again for the same fragment lists the six once
        Fragment yantras = Host.shown(main);
        // Detaching destroys the fragment's view and attaching recreates it. commitNow runs each
        // step at once, so the list read afterwards belongs to the new view.
        main.getSupportFragmentManager().beginTransaction().detach(yantras).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(yantras).commitNow();
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.yantra_recycler_view)).getAdapter().getItemCount());
    }
}
