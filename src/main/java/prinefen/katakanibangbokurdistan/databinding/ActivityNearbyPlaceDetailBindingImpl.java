/*
 * Concrete binding for the nearby place detail layout, whose root is a ScrollView and which
 * declares no binding variables. The static id table tells mapBindings which array slot each found
 * view goes into, and the constructor hands those views to the base class. A dirty-flag word
 * records whether a rebind is still owed. Because the layout has no expressions, executeBindings
 * only clears that word.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import prinefen.katakanibangbokurdistan.R;

public class ActivityNearbyPlaceDetailBindingImpl extends ActivityNearbyPlaceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the views that have ids, and slot 0 holds the root, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.cvContainer, 1);
        sViewsWithIds.put(R.id.ivPlacePicture, 2);
        sViewsWithIds.put(R.id.tvPlaceTitle, 3);
        sViewsWithIds.put(R.id.tvPlaceDescription, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityNearbyPlaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNearbyPlaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes description before title, so bindings[4] comes before
        // bindings[3] to match the slots the id table assigned.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // setRootTag then stores this binding on the root view, so the binding can later be found
        // from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and any nonzero value makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, because the layout declares no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
