/*
 * Sets up a swipe-to-dismiss behavior so a view is dismissed only by swiping from start to end.
 * The view starts fading at 10% of its width and is fully faded at 60%.
 */
package app.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeBehaviorConfigurer
{
    public SwipeBehaviorConfigurer(SwipeDismissBehavior<?> swipeDismissBehavior)
    {
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);

    }
}
