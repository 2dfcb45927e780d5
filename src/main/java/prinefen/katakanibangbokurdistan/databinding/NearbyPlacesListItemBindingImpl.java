/*
 * Concrete binding for nearby_places_list_item. Its constructor maps the layout's views into a
 * six-slot array, passes five of them to the superclass fields and keeps slot 0 as the root
 * LinearLayout. executeBindings sets no view values, so a single dirty flag tracks whether a
 * rebind is pending: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 * Every read and write of the flag happens under the instance lock.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import prinefen.katakanibangbokurdistan.R;

public class NearbyPlacesListItemBindingImpl extends NearbyPlacesListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so five ids
        // need six slots, which matches the count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvContainer, 1);
        sViewsWithIds.put(R.id.textlin, 2);
        sViewsWithIds.put(R.id.tvPlaceTitle, 3);
        sViewsWithIds.put(R.id.tvPlaceDescription, 4);
        sViewsWithIds.put(R.id.ivPlacePicture, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NearbyPlacesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NearbyPlacesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in superclass parameter order, not slot order: ivPlacePicture sits in
        // slot 5 but is the second argument, and tvPlaceTitle in slot 3 is the last.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root layout view before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings sets the flag
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, no observed change marks this binding
        // dirty.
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
