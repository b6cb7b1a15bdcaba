/*
 * Maps item_main into a nine-slot array, with the root in slot 0 and eight views with ids in slots
 * 1 to 8. The private constructor casts each slot and passes the views to ItemMainBinding in slot
 * order. A single dirty bit is set by invalidateAll and cleared by executeBindings. With no
 * variables or observed fields, a rebind writes nothing to the views.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * No included layouts and no variables. Binding only maps the views of item_main and tracks the
 * dirty flag.
 */
public class ItemMainBindingImpl extends ItemMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Slots 1 to 8 hold the views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must equal the indices the private constructor reads: fileImage in
        // slot 1 becomes the first view argument, and R.id.layout in slot 5 becomes the fifth,
        // cast to LinearLayout. Moving an id without moving its cast throws ClassCastException or,
        // between two ImageViews, silently swaps them.
        sViewsWithIds.put(R.id.fileImage, 1);
        sViewsWithIds.put(R.id.fileName, 2);
        sViewsWithIds.put(R.id.fileSize, 3);
        sViewsWithIds.put(R.id.folderImage, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.moreImage, 6);
        sViewsWithIds.put(R.id.playImage, 7);
        sViewsWithIds.put(R.id.selectedImage, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the 8 ids above, and it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // The root is cast to LinearLayout too, so item_main's top view must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty bit at 1 and requests a rebind, so the binding reports pending work
        // until its first executeBindings.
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
            // Non-zero means pending, and the all-ones start value counts as pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id, with the value dropped and no view changed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change can mark this binding dirty.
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
