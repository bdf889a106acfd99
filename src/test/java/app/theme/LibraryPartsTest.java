/*
 * Checks two pieces of library setup under Robolectric: that the theme overlay helper wraps a
 * context in the overlay named by the materialThemeOverlay attribute exactly once, and that
 * SwipeBehaviorConfigurer sets a swipe-dismiss behaviour's fade range and direction. The second
 * test reads the behaviour's private fields by reflection to compare their values directly.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.seltazo.thefortune.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.swipe.SwipeBehaviorConfigurer;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Resolves colorBackground in the context's theme and answers the color data, used to tell
     * whether an overlay changed the theme.
     */
    public static int background(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    @Test
    public void themeOverlayWrapsTheContextOnce() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();

        Context themed = ThemeOverlayHelper.createThemedContext(context, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) themed).getThemeResId());
        // The dark overlay must change the background, showing the theme took effect and not only
        // the resource id.
        assertNotEquals(background(context), background(themed));
        // Passing the themed context again answers it unchanged, so the overlay is not applied
        // twice.
        assertSame(themed, ThemeOverlayHelper.createThemedContext(themed, overlay, 0, 0));
        // Without the attribute the original context comes back.
        assertSame(context, ThemeOverlayHelper.createThemedContext(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void swipeBehaviourFadesBetweenTenAndSixtyPercent() throws Exception {
        SwipeDismissBehavior<?> behavior = new SwipeDismissBehavior<>();
        new SwipeBehaviorConfigurer(behavior);
        String[] fields = {"alphaStartSwipeDistance", "alphaEndSwipeDistance", "swipeDirection"};
        // Written as a float and an int so they box to Float and Integer, which assertEquals
        // compares with the reflected field values by equals.
        Object[] expected = {0.1f, 0.6f, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END};
        for (int i = 0; i < fields.length; i++) {
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField(fields[i]);
            field.setAccessible(true);
            assertEquals(expected[i], field.get(behavior));
        }
    }
}
