/*
 * Lists the users passed under the "userlist" argument, each shown as name plus birth date in
 * dd-MM-yyyy. The user that is tapped goes back to the target fragment through onActivityResult
 * with RESULT_OK.
 */
package app.matchmaking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.data.User;

import java.text.SimpleDateFormat;

public class UserListDialogFragment extends DialogFragment
{
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// The argument must hold a User array; each item's position matches its index in this
		// array.
		User[] users = (User[]) getArguments().getSerializable("userlist");
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		String[] items = new String[users.length];
		for(int i = 0; i < users.length; i++)
			items[i] = users[i].name + " (" + format.format(users[i].dob) + ")";

		// A pick goes back to the match making form under its request code
		return new AlertDialog.Builder(getActivity()).setItems(items, (dialog, which) ->
		{
			Intent result = new Intent();
			// The target must read the user back under this same extra key.
			result.putExtra("com.example.thefortune.matchmaking.User", users[which]);
			getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
		}).create();
	}
}
