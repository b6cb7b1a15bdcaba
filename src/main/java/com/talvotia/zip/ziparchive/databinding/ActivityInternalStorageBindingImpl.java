/*
 * Binds the internal storage layout by walking its view tree once in the constructor and storing
 * the found views in a 21-slot array. Slot 0 is the root LinearLayout, slot 1 a CoordinatorLayout,
 * slots 2 to 5 the bindings of four included dialog layouts, and slots 6 to 20 the views with ids.
 * The layout has no variables or expressions, so the dirty flag only records that a rebind is
 * pending. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * forward to the four dialog bindings, keeping them in step with this one.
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

public class ActivityInternalStorageBindingImpl extends ActivityInternalStorageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // 21 must equal the slot count given to mapBindings. setIncludes says the four includes
        // sit inside the view in slot 1 and that their bindings go to slots 2, 3, 4 and 5, in the
        // same order as the layout names and ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_delete", "dialog_info", "dialog_rename", "dialog_sorting"},
            new int[] {2, 3, 4, 5}, 
            new int[] {R.layout.dialog_delete, R.layout.dialog_info, R.layout.dialog_rename,
                R.layout.dialog_sorting});
        // Maps each view id to its slot; changing a slot number here means changing the matching
        // bindings index in the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.pathLayout, 8);
        sViewsWithIds.put(R.id.pathRecycler, 9);
        sViewsWithIds.put(R.id.dataRecycler, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.noDataText, 12);
        sViewsWithIds.put(R.id.pasteLayout, 13);
        sViewsWithIds.put(R.id.pasteText, 14);
        sViewsWithIds.put(R.id.cancelText, 15);
        sViewsWithIds.put(R.id.extractLayout, 16);
        sViewsWithIds.put(R.id.extractButton, 17);
        sViewsWithIds.put(R.id.cancelButton, 18);
        sViewsWithIds.put(R.id.bottomBackLayout, 19);
        sViewsWithIds.put(R.id.rlBannerAds, 20);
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

    public ActivityInternalStorageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built before delegating because the private constructor's super call
        // needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityInternalStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, leaving its tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The dialog bindings must be assigned before invalidateAll at the end, because
        // invalidateAll calls each of them. setContainedBinding makes each dialog binding a child
        // of this one, so its rebinds run through this binding.
        this.mboundView11 = (com.talvotia.zip.ziparchive.databinding.DialogDeleteBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talvotia.zip.ziparchive.databinding.DialogInfoBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talvotia.zip.ziparchive.databinding.DialogRenameBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.talvotia.zip.ziparchive.databinding.DialogSortingBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        // Tags the root with this binding so a later bind or DataBindingUtil.getBinding on the
        // same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single pending bit, then
                // invalidates the four dialogs before scheduling a rebind.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flag under the lock first, then each dialog in turn,
            // returning true at the first with work pending.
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
        // The layout declares no variables, so nothing is stored; every call returns true whatever
        // the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
            // Only clears the flag, since there are no expressions to evaluate, then runs any
            // pending bindings of the dialogs right away.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
