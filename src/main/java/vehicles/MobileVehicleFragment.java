/*
 * Reduces a phone or vehicle number to one digit and rates it against the driver number taken from
 * a date of birth typed as dd-MM-yyyy. calculate reads the fields bound in onCreateView and is
 * reached through the button set up there. Each invalid input puts an error on its own field,
 * moves focus to it and stops before any result is shown.
 */
package vehicles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.NumberCalculator;
import app.util.NumerologyChart;

public class MobileVehicleFragment extends Fragment {

    /* by the relation of the number to the driver number: not a friend, neutral, friend */
    public static final String[] LUCK = {"Not lucky", "Neutral", "Lucky"};

    public EditText numberField;
    public EditText dobField;
    public TextView resultText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mobile_vehicle_layout, container, false);
        numberField = rootView.findViewById(R.id.number_field);
        dobField = rootView.findViewById(R.id.dob_field);
        resultText = rootView.findViewById(R.id.result_text);
        rootView.findViewById(R.id.calculate_btn).setOnClickListener(v -> calculate());
        return rootView;
    }

    public void calculate() {
        String number = numberField.getText().toString();
        if (number.trim().isEmpty()) {
            numberField.setError("Please enter a number");
            numberField.requestFocus();
            return;
        }

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        // Non-lenient parsing rejects dates such as 31-02-2000 instead of rolling them into March.
        format.setLenient(false);
        Calendar dob = Calendar.getInstance();
        try {
            dob.setTime(format.parse(dobField.getText().toString()));
        } catch (ParseException e) {
            dobField.setError("Please enter date as dd-mm-yyyy");
            dobField.requestFocus();
            return;
        }

        // Only the digits count: letters of a vehicle number are left out
        int total = 0;
        for (char c : number.toCharArray()) {
            if (Character.isDigit(c)) {
                // For MH 12 AB 3456 the total is 1+2+3+4+5+6 = 21, which reduceTotal takes to 2+1
                // = 3.
                total += Character.digit(c, 10);
            }
        }
        int single = NumberCalculator.reduceTotal(total);
        // The driver number is the day of birth reduced fully, e.g. day 23 gives 5.
        int driver = NumberCalculator.reduceDigits(dob.get(Calendar.DAY_OF_MONTH), true);
        // The value relation answers is used as an index into LUCK, so it has to lie in 0..2.
        resultText.setText("Total : " + total + "\nNumber : " + single + "\n"
                + LUCK[NumerologyChart.relation(driver, single)]);
    }
}
