/*
 * Fills one text view with one of three texts chosen by mode: the nine lessons, nine Mahadasha
 * periods counted from a date of birth passed in the arguments, or remedies for the chart boxes
 * that are empty. Mode comes from the constructor and is kept across recreation through the saved
 * state, because the framework recreates a fragment with its empty constructor, which leaves mode
 * at 0.
 */
package lessons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltazo.thefortune.R;

import java.util.Calendar;
import java.util.Date;

import app.util.NumberCalculator;

public class LearnNumerologyFragment extends Fragment {

    /* 0: lessons, 1: Mahadasha of a date of birth, 2: remedies for a chart's empty boxes */
    public int mode;

    public LearnNumerologyFragment() {
    }

    public LearnNumerologyFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the mode written in onSaveInstanceState; on a first creation the constructor's
        // value stands.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.learn_layout, container, false);
        StringBuilder text = new StringBuilder();

        switch (mode) {
            case 1: {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) getArguments().getSerializable("com.example.thefortune.numeroscope.Mahadasha"));
                // The first period's number is the day of birth reduced to one digit, e.g. day 29
                // gives 2+9 = 11, then 1+1 = 2.
                int number = NumberCalculator.reduceDigits(calendar.get(Calendar.DAY_OF_MONTH), true);
                int year = calendar.get(Calendar.YEAR);
                // Each period lasts its number's years; 9 is followed by 1
                for (int period = 0; period < 9; period++) {
                    // Passes the number, the start year and the end year; with number 2 from 1985
                    // the first line covers 1985 to 1987, the next 3 from 1987 to 1990.
                    text.append(getString(R.string.mahadasha_period, number, year, year + number)).append('\n');
                    year += number;
                    // Steps 1..8 to the next number and wraps 9 to 1, since 9 % 9 + 1 = 1.
                    number = number % 9 + 1;
                }
                break;
            }
            case 2: {
                String[] boxes = getArguments().getStringArray("com.example.thefortune.numerology.ChartFragment");
                String[] remedies = getResources().getStringArray(R.array.remedies);
                for (int i = 0; i < 9; i++) {
                    // An empty string marks a box with no digit; the array must hold at least nine
                    // entries, as must the remedies array.
                    if (boxes[i].isEmpty()) {
                        text.append(i + 1).append(": ").append(remedies[i]).append('\n');
                    }
                }
                // Nothing appended means no box was empty, so one message stands in for the list.
                if (text.length() == 0) {
                    text.append(getString(R.string.no_remedies));
                }
                break;
            }
            default: {
                String[] lessons = getResources().getStringArray(R.array.lessons);
                for (int i = 0; i < 9; i++) {
                    text.append(i + 1).append(": ").append(lessons[i]).append('\n');
                }
            }
        }

        TextView textView = rootView.findViewById(R.id.learn_text);
        // trim drops the final newline that each loop leaves.
        textView.setText(text.toString().trim());
        return rootView;
    }
}
