/*
 * Callback reporting a dragged view's new position and how far it moved.
 */
package app.swipe;

import android.view.View;

public interface PositionChangeListener 
{
	public void onPositionChanged(View slidingView, int capturedChildLeft, int capturedChildTop, int dx, int dy);
}
