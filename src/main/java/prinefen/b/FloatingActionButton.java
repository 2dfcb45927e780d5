package prinefen.b;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clans fab button under the name this app's code and layouts use; all behaviour comes from
 * com.github.clans.fab.FloatingActionButton.
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
