package app.matchmaking;

import android.view.View;

import app.util.TaskExecutor;
import app.util.TaskRunnable;

public class GirlSelectClickListener implements View.OnClickListener
{
	public final MatchMakingFragment fragment;

	@Override
	public void onClick(View view)
	{
		// Don't open a second list while one is showing
		if(fragment.userListDialog != null && fragment.userListDialog.b0 != null && fragment.userListDialog.b0.isShowing())
			return;

		TaskExecutor instance = TaskExecutor.getInstance();
		UserLoadTask loadTask = new UserLoadTask(this);
		UsersLoadedCallback callback = new UsersLoadedCallback(this);
		instance.executor.execute(new TaskRunnable(instance, loadTask, callback));
	}

	public GirlSelectClickListener(MatchMakingFragment fragment)
	{
		this.fragment = fragment;
	}
}
