/*
 * Binds the extract-files screen's view tree to 11 slots and forwards lifecycle calls to four
 * included dialog bindings. The static block fixes which slot each include and each id-bearing
 * view occupies. mapBindings fills the array, and the private constructor casts the slots into the
 * five superclass fields, the root and coordinator views, and the dialog bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle the local dirty flag or
 * owner first, then repeat for the dialogs in a fixed order. mDirtyFlags is the only local state
 * and is guarded by this object's lock.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * Concrete binding. The layout declares no variables, so the work is mapping views into slots and
 * passing rebinds on to the four included dialog bindings.
 */
public class ActivityExtractFilesBindingImpl extends ActivityExtractFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // 11 is the slot count. Slot 0 is the root LinearLayout, 1 is the CoordinatorLayout, 2 to
        // 5 are the dialogs, and 6 to 10 are views with ids. It must match the count given to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the CoordinatorLayout, is the parent of the includes. The arrays line up by
        // index, so dialog_rename goes to slot 4 with R.layout.dialog_rename.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_delete", "dialog_info", "dialog_rename", "dialog_sorting"},
            new int[] {2, 3, 4, 5}, 
            new int[] {R.layout.dialog_delete, R.layout.dialog_info, R.layout.dialog_rename,
                R.layout.dialog_sorting});
        sViewsWithIds = new SparseIntArray();
        // mapBindings reads each view's id from this map to find its slot; an id missing here
        // gives that view no slot.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.dataRecycler, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.noDataText, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;
    // included dialog layouts
    @Nullable
    private final DialogDeleteBinding mboundView11;
    @Nullable
    private final DialogInfoBinding mboundView12;
    @Nullable
    private final DialogRenameBinding mboundView13;
    @Nullable
    private final DialogSortingBinding mboundView14;

    public ActivityExtractFilesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-element array from root using the two static tables and passes it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityExtractFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters dataRecycler, noDataText, progressBar,
        // searchView, toolbar, which map to slots 8, 10, 9, 7 and 6. For example, R.id.noDataText
        // maps to slot 10, whose LinearLayout becomes the second argument.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root once it has been placed in slot 0.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talvotia.zip.ziparchive.databinding.DialogDeleteBinding) bindings[2];
        // Links the dialog to this binding as its container, so the dialog's rebind requests go
        // through this one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talvotia.zip.ziparchive.databinding.DialogInfoBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talvotia.zip.ziparchive.databinding.DialogRenameBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.talvotia.zip.ziparchive.databinding.DialogSortingBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        setRootTag(root);
        // Runs last because it calls into all four dialog fields, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        // Posts a rebind instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local flag is read under the lock; the dialog checks that follow stop at the first
        // true result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is true for any id, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner given here, including null, is handed to each of the four dialogs.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first, so an invalidation raised while the dialogs bind is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Binds each dialog now, in delete, info, rename, sorting order.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
