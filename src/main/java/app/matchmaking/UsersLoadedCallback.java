/*
 * Receives a loaded result through the task runner and acts on it by kind. Kinds 0 and 1 show the
 * boy's or girl's saved users in a pick dialog, and kind 2 refreshes a SavesFragment list. The
 * dialog is kept in the matchmaking fragment's userListDialog, which the select listeners check so
 * they don't open a second list. Its request code, 2 or 3, tells onActivityResult which form the
 * picked user fills.
 */
package app.matchmaking;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.chart.SavesFragment;
import app.data.User;
import app.util.TaskExecutor;

import com.seltazo.thefortune.R;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UsersLoadedCallback implements TaskExecutor.ResultCallback
{
	public final int kind;
	public final Object target;

	public UsersLoadedCallback(BoySelectClickListener listener)
	{
		kind = 0;
		target = listener;
	}

	public UsersLoadedCallback(GirlSelectClickListener listener)
	{
		kind = 1;
		target = listener;
	}

	public UsersLoadedCallback(SavesFragment fragment)
	{
		kind = 2;
		target = fragment;
	}

	@Override
	public final void onResult(Object result)
	{
		switch(kind)
		{
			case 0:
			{
				BoySelectClickListener listener = (BoySelectClickListener) target;
				User[] boySaves = (User[]) result;

				// With no saved users, a toast is shown instead of the dialog, and userListDialog
				// keeps its previous value.
				if(boySaves.length == 0)
					Toast.makeText(listener.fragment.requireContext(), "No saved users (boy) found", Toast.LENGTH_SHORT).show();
				else
				{
					FragmentManager fragmentManager = listener.fragment.getParentFragmentManager();
					Bundle args = new Bundle();
					args.putSerializable("userlist", boySaves);
					UserListDialogFragment dialog = new UserListDialogFragment();
					dialog.setArguments(args);
					listener.fragment.userListDialog = dialog;
					// Request code 2: saved user picked for the boy
					listener.fragment.userListDialog.setTargetFragment(listener.fragment, 2);
					listener.fragment.userListDialog.show(fragmentManager, "DialogUser");
				}
				break;
			}
			case 1:
			{
				GirlSelectClickListener listener = (GirlSelectClickListener) target;
				User[] girlSaves = (User[]) result;

				if(girlSaves.length == 0)
					Toast.makeText(listener.fragment.requireContext(), "No saved users (girl) found", Toast.LENGTH_SHORT).show();
				else
				{
					FragmentManager fragmentManager = listener.fragment.getParentFragmentManager();
					Bundle args = new Bundle();
					args.putSerializable("userlist", girlSaves);
					UserListDialogFragment dialog = new UserListDialogFragment();
					dialog.setArguments(args);
					listener.fragment.userListDialog = dialog;
					// Request code 3: saved user picked for the girl
					listener.fragment.userListDialog.setTargetFragment(listener.fragment, 3);
					listener.fragment.userListDialog.show(fragmentManager, "DialogUser");
				}
				break;
			}
			default:
			{
				SavesFragment fragment = (SavesFragment) target;
				User[] users = (User[]) result;

				// The list is cleared and refilled in place, so anything else holding the same
				// saves list also sees the new rows.
				fragment.saves.clear();
				fragment.saves.addAll(Arrays.asList(users));

				// shown is the saves list itself, while all is a separate copy, so later changes
				// to shown leave all intact.
				fragment.adapter.shown = fragment.saves;
				fragment.adapter.all = new CopyOnWriteArrayList<>(fragment.adapter.shown);

				// With rows present, the empty-state text is hidden; with none, it gets the
				// no-saves string, and its visibility is not reset here.
				if(!fragment.saves.isEmpty())
					fragment.noSaveText.setVisibility(View.GONE);
				else
					fragment.noSaveText.setText(R.string.nosaves);

				fragment.adapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
