/*
 * A View subclass adding nothing beyond a context-only constructor.
 */
package app.view;

import android.content.Context;
import android.view.View;

public class EmptyView extends View {

    public EmptyView(Context context) {
        super(context);
    }
}
