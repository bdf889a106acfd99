package app.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeBehaviorConfigurer
{
    public SwipeBehaviorConfigurer(SwipeDismissBehavior<?> swipeDismissBehavior)
    {
        swipeDismissBehavior.e = SwipeDismissBehavior.t(0f, 0.1f, 1f);
        swipeDismissBehavior.f = SwipeDismissBehavior.t(0f, 0.6f, 1f);
        swipeDismissBehavior.c = 0;

    }
}
