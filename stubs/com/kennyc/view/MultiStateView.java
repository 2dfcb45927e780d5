// Stand-in for MultiStateView (com.kennyc.view, 1.x int-state API), which no registry here
// serves. Written from this project's callers and layouts; only the members they use.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

/**
 * A FrameLayout that shows one of four states. The child views declared in XML are the content;
 * the loading, error and empty views are inflated from the layouts named by the attributes
 * msv_loadingView, msv_errorView and msv_emptyView (res/values/attrs_stubs.xml), and msv_viewState
 * picks the first state. A state without a view shows nothing.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    // The attribute ids belong to the app's R, which this stand-in cannot name at compile time,
    // so they are looked up by name.
    private static final String[] ATTR_NAMES =
            {"msv_loadingView", "msv_errorView", "msv_emptyView", "msv_viewState"};

    private View loadingView;
    private View errorView;
    private View emptyView;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            readAttributes(context, attrs, defStyleAttr);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        int[] ids = new int[ATTR_NAMES.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            if (ids[i] == 0) {
                return; // attributes not declared: only the content is ever shown
            }
        }
        // obtainStyledAttributes wants the ids in ascending order.
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        try {
            loadingView = inflateState(a, Arrays.binarySearch(sorted, ids[0]));
            errorView = inflateState(a, Arrays.binarySearch(sorted, ids[1]));
            emptyView = inflateState(a, Arrays.binarySearch(sorted, ids[2]));
            viewState = a.getInt(Arrays.binarySearch(sorted, ids[3]), VIEW_STATE_CONTENT);
        } finally {
            a.recycle();
        }
        if (loadingView != null) addView(loadingView);
        if (errorView != null) addView(errorView);
        if (emptyView != null) addView(emptyView);
    }

    private View inflateState(TypedArray a, int index) {
        int layout = a.getResourceId(index, 0);
        return layout == 0 ? null : LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    /** Shows the view of state (one of the VIEW_STATE_ constants) and hides every other child. */
    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            applyVisibility(getChildAt(i));
        }
    }

    // Every child added goes through here, the XML content included, so each one starts with the
    // visibility the current state gives it.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        applyVisibility(child);
        super.addView(child, index, params);
    }

    private void applyVisibility(View child) {
        boolean shown;
        if (child == loadingView) shown = viewState == VIEW_STATE_LOADING;
        else if (child == errorView) shown = viewState == VIEW_STATE_ERROR;
        else if (child == emptyView) shown = viewState == VIEW_STATE_EMPTY;
        else shown = viewState == VIEW_STATE_CONTENT;
        child.setVisibility(shown ? VISIBLE : GONE);
    }
}
