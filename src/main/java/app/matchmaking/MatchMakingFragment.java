/*
 * Hosts the matchmaking form for a boy and a girl, each backed by a PersonForm that the text
 * watchers, date pickers and saved-user lists write into. onCreateView must run first, because it
 * creates both forms and the views that the listeners and onActivityResult use. A date picked in a
 * dialog, or a saved user picked from a list, comes back through onActivityResult keyed by request
 * code 0 to 3. That method updates the matching form and rewrites the visible fields.
 */
package app.matchmaking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.data.User;
import app.util.PersonForm;

import com.seltazo.thefortune.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MatchMakingFragment extends Fragment
{
    /**
     * Codes 0 and 1 mark date-picker results; codes 2 and 3 are set by UsersLoadedCallback for a
     * saved user picked for the boy or the girl.
     */
    static final int BOY_DOB_REQUEST_CODE = 0;
    static final int GIRL_DOB_REQUEST_CODE = 1;

    /**
     * Holds the saved-user list that was shown last, so the select listeners can ignore a click
     * while it is still on screen.
     */
    public UserListDialogFragment userListDialog;

    public EditText boyNameField, girlNameField, boyDobField, girlDobField;

    public Button boyDobButton, girlDobButton, matchButton;

    public PersonForm boyForm, girlForm;

    /**
     * One pattern serves both display and parsing: 5 March 1990 shows as "05-03-1990", and
     * GirlDobWatcher parses typed text back with this same pattern.
     */
    public String dateFormatPattern = "dd-MM-yyyy";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        // A cancelled dialog returns here, leaving both forms unchanged.
        if(resultCode != Activity.RESULT_OK)
            return;

        if(requestCode == BOY_DOB_REQUEST_CODE)
        {
            // A missing date returns from the whole method; the four request-code checks are
            // separate ifs, but a given code matches only one of them.
            Date date = (Date) data.getSerializableExtra("com.example.numeroscopechart.date");

            if(date == null)
                return;

            boyForm.dob = date;
            updateDateFields();
        }

        if(requestCode == GIRL_DOB_REQUEST_CODE)
        {
            Date date = (Date) data.getSerializableExtra("com.example.numeroscopechart.date");

            if(date == null)
                return;

            girlForm.dob = date;
            updateDateFields();
        }

        // Saved user picked for the boy
        if(requestCode == 2)
        {
            User user = (User) data.getSerializableExtra("com.example.thefortune.matchmaking.User");

            if(user == null)
                return;

            boyForm.name = user.name;
            boyForm.dob = user.dob;

            // Both name fields are rewritten from their forms; only the boy's form changed here,
            // so the girl's text stays the same.
            boyNameField.setText(boyForm.name);
            girlNameField.setText(girlForm.name);

            updateDateFields();
        }

        // Saved user picked for the girl
        if(requestCode == 3)
        {
            User user = (User) data.getSerializableExtra("com.example.thefortune.matchmaking.User");

            if(user == null)
                return;

            girlForm.name = user.name;
            girlForm.dob = user.dob;

            boyNameField.setText(boyForm.name);
            girlNameField.setText(girlForm.name);

            updateDateFields();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate layout
        View view = inflater.inflate(R.layout.matchmaking_layout, container, false);

        // Get references
        boyNameField = view.findViewById(R.id.boynamefield);
        girlNameField = view.findViewById(R.id.girlnamefield);

        boyDobField = view.findViewById(R.id.boydobfield);
        girlDobField = view.findViewById(R.id.girldobfield);

        boyDobButton = view.findViewById(R.id.boydobbtn);
        girlDobButton = view.findViewById(R.id.girldobbtn);
        matchButton = view.findViewById(R.id.matchcalcbtn);

        // Fresh forms are built on each view creation, so values entered earlier are not carried
        // into the new views.
        boyForm = new PersonForm();
        girlForm = new PersonForm();

        boyForm.male = true;
        girlForm.male = false;

        // Runs before the watchers are attached, so this first setText does not reach them.
        updateDateFields();

        // Register listeners
        boyNameField.addTextChangedListener(new BoyNameWatcher(this));
        girlNameField.addTextChangedListener(new GirlNameWatcher(this));

        boyDobField.addTextChangedListener(new BoyDobWatcher(this));
        girlDobField.addTextChangedListener(new GirlDobWatcher(this));

        boyDobButton.setOnClickListener(new BoyDobClickListener(this));
        girlDobButton.setOnClickListener(new GirlDobClickListener(this));

        Button boySelectDialogButton = view.findViewById(R.id.boyselectdialog);
        Button girlSelectDialogButton = view.findViewById(R.id.girlselectdialog);

        boySelectDialogButton.setOnClickListener(new BoySelectClickListener(this));
        girlSelectDialogButton.setOnClickListener(new GirlSelectClickListener(this));

        matchButton.setOnClickListener(new MatchClickListener(this));

        return view;
    }

    /**
     * Writes both dates into their fields; setText on girlDobField also fires GirlDobWatcher,
     * which parses the same text back to an equal date.
     */
    public final void updateDateFields()
    {
        DateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
        boyDobField.setText(dateFormat.format(boyForm.dob));
        girlDobField.setText(dateFormat.format(girlForm.dob));
    }
}
