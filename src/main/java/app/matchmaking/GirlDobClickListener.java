/*
 * When clicked, opens a date picker dialog for the girl's date of birth, seeded with the date
 * already on her form.
 */
package app.matchmaking;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.chart.DatePickerFragment;

public class GirlDobClickListener implements View.OnClickListener
{
	public final MatchMakingFragment fragment;

	@Override
	public void onClick(View view)
	{
		FragmentManager fragmentManager = fragment.getParentFragmentManager();
		DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(fragment.girlForm.dob);
		// The request code tags the picker's result so the fragment can tell it apart from other
		// requests.
		datePickerFragment.setTargetFragment(fragment, MatchMakingFragment.GIRL_DOB_REQUEST_CODE);
		datePickerFragment.show(fragmentManager, "DialogDate");
	}

	public GirlDobClickListener(MatchMakingFragment fragment)
	{
		this.fragment = fragment;
	}
}
