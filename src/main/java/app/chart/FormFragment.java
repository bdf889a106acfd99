/*
 * Builds the chart entry form. A fresh UserForm holds the name, date and gender, and the listeners
 * attached in onCreateView keep it in step with the widgets and handle submit. The date picker
 * answers through onActivityResult with request code 0. That stores the picked Date in the form
 * and shows it in dateField using the dd-MM-yyyy pattern.
 */
package app.chart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.util.UserForm;

import com.seltazo.thefortune.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormFragment extends Fragment {

    public Button submitButton;

    public EditText nameField;

    public EditText dateField;

    public Button dateButton;

    public RadioGroup genderGroup;

    public String dateFormat = "dd-MM-yyyy";

    public UserForm form;

    public FormFragment() {
        super();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Date date;
        DateFormat format;

        // A cancelled pick leaves the form unchanged, and so does a result with no date extra.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case 0:
                date = (Date) data
                        .getSerializableExtra("com.example.numeroscopechart.date");
                if (date == null) return;
                form.date = date;
                // For example, the fifth of March 1990 is written as 05-03-1990.
                format = new SimpleDateFormat(this.dateFormat);
                this.dateField.setText(format.format(this.form.date));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_layout, container, false);

        // A new UserForm is made each time the view is created, so a rebuilt view starts again
        // from UserForm's defaults.
        this.form = new UserForm();

        this.nameField = view.findViewById(R.id.nameField);
        this.dateField = view.findViewById(R.id.dateField);
        this.dateButton = view.findViewById(R.id.dateButton);
        this.submitButton = view.findViewById(R.id.submitButton);
        this.genderGroup = view.findViewById(R.id.genderGroup);

        DateFormat format = new SimpleDateFormat(this.dateFormat);
        // The first date text and gender come from the form's defaults. They are set before the
        // watchers and check listener are attached, so this first fill triggers none of them.
        this.dateField.setText(format.format(this.form.date));

        int checkedId = this.form.gender ? R.id.maleRadio : R.id.femaleRadio;
        this.genderGroup.check(checkedId);

        this.nameField.addTextChangedListener(new NameTextWatcher(this));
        this.dateField.addTextChangedListener(new DateTextWatcher(this));
        this.dateButton.setOnClickListener(new DatePickerClickListener(this));

        this.genderGroup
                .setOnCheckedChangeListener(new GenderCheckListener(this));
        this.submitButton.setOnClickListener(new SubmitListener(this));

        return view;
    }

}
