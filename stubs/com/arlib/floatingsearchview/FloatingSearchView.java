// Stand-in for FloatingSearchView (com.arlib.floatingsearchview): the served build is tied to the
// old support library. Written from this project's callers; only the members they use.
package com.arlib.floatingsearchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A FrameLayout holding a single-line EditText (its hint comes from android:hint). Every change of
 * the text is reported to the OnQueryChangeListener with the previous and the new query.
 */
public class FloatingSearchView extends FrameLayout {

    /** Told about every change of the search text. */
    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    private final EditText queryInput;
    private OnQueryChangeListener onQueryChangeListener;
    private String lastQuery = "";

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        queryInput = new EditText(context);
        queryInput.setSingleLine(true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            queryInput.setHint(a.getText(0));
            a.recycle();
        }
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                if (newQuery.equals(lastQuery)) return;
                String oldQuery = lastQuery;
                lastQuery = newQuery;
                if (onQueryChangeListener != null) {
                    onQueryChangeListener.onSearchTextChanged(oldQuery, newQuery);
                }
            }
        });
        addView(queryInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        onQueryChangeListener = listener;
    }

    /** The text now in the search box. */
    public String getQuery() {
        return queryInput.getText().toString();
    }
}
