package prinefen.b;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clans fab menu under the name this app's code and layouts use; all behaviour comes from
 * com.github.clans.fab.FloatingActionMenu.
 */
public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {

    public FloatingActionMenu(Context context) {
        super(context);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
