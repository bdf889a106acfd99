package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.seltazo.thefortune.R;

public class ThemeOverlayHelper
{
  public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
  public static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  public static Context createThemedContext(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    TypedArray a =
        context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeOverlayId = a.getResourceId(0 /* index */, 0 /* defValue, 0 is an invalid id */);
    a.recycle();

    // No new wrapper is needed when the context already carries this overlay.
    boolean alreadyHasThemeOverlay =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
    if (themeOverlayId != 0 && !alreadyHasThemeOverlay)
    {
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);

      // A theme set directly in the attributes is applied on top of the overlay.
      final TypedArray theme = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int themeId = theme.getResourceId(0, 0);
      int androidThemeId = theme.getResourceId(1, 0);
      theme.recycle();

      if (themeId == 0) themeId = androidThemeId;

      if (themeId != 0) themedContext.getTheme().applyStyle(themeId, /* force= */ true);
      return themedContext;
    }
    return context;
  }
}
