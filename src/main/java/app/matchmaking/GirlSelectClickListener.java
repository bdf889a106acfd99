/*
 * On a click, loads the saved female users on the shared task pool and hands them to a callback
 * that shows them in a pick list. A click is ignored while such a list is already on screen.
 */
package app.matchmaking;

import android.view.View;

import app.util.TaskExecutor;
import app.util.TaskRunner;

public class GirlSelectClickListener implements View.OnClickListener
{
	public final MatchMakingFragment fragment;

	@Override
	public void onClick(View view)
	{
		// Don't open a second list while one is showing
		if(fragment.userListDialog != null && fragment.userListDialog.getDialog() != null && fragment.userListDialog.getDialog().isShowing())
			return;

		TaskExecutor instance = TaskExecutor.getInstance();
		UserLoadTask loadTask = new UserLoadTask(this);
		UsersLoadedCallback callback = new UsersLoadedCallback(this);
		// TaskRunner pairs the load with UsersLoadedCallback kind 1, which shows the list under
		// request code 3 so the pick fills the girl's form.
		instance.pool.execute(new TaskRunner(instance, loadTask, callback));
	}

	public GirlSelectClickListener(MatchMakingFragment fragment)
	{
		this.fragment = fragment;
	}
}
