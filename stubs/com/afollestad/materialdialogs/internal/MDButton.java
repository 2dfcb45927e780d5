// Stand-in for material-dialogs' MDButton (com.afollestad.materialdialogs.internal): the served
// build is tied to the old support library. Only the synthetic helper in androidx/work names it.
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A dialog action button: a plain TextView here. */
public class MDButton extends TextView {

    public MDButton(Context context) {
        super(context);
    }

    public MDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
