/*
 * Connects the settings layout's views to the typed fields of ActivitySettingsBinding and keeps a
 * one-bit dirty flag for the binding cycle. The public constructor has mapBindings walk the root
 * once and fill a 13-slot array from the id table in the static block. The private constructor
 * then casts each slot to its view type and hands the views to the superclass. With no variables
 * or observed fields, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags under the instance lock.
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
 * No included layouts and no variables. Binding only maps the views of activity_settings and tracks the
 * dirty flag.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Slots 1 to 12 hold the views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each number is the array slot the private constructor reads back: deleteSwitch lands in
        // slot 3 and is cast to SwitchCompat. Renumbering an entry here without changing its cast
        // passes the wrong view to the superclass or throws ClassCastException.
        sViewsWithIds.put(R.id.aboutUsMenu, 1);
        sViewsWithIds.put(R.id.deleteLayout, 2);
        sViewsWithIds.put(R.id.deleteSwitch, 3);
        sViewsWithIds.put(R.id.fileOpenLayout, 4);
        sViewsWithIds.put(R.id.fileOpenSwitch, 5);
        sViewsWithIds.put(R.id.hiddenLayout, 6);
        sViewsWithIds.put(R.id.moreAppMenu, 7);
        sViewsWithIds.put(R.id.privacyMenu, 8);
        sViewsWithIds.put(R.id.shareAppMenu, 9);
        sViewsWithIds.put(R.id.showHiddenSwitch, 10);
        sViewsWithIds.put(R.id.zipOpenLayout, 11);
        sViewsWithIds.put(R.id.zipOpenSwitch, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the root plus the 12 ids above, and it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later binding lookup of that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is all this binding uses, and requestRebind runs only after the lock is
                // released.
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
        // Answers true for any id and stores nothing, so setting a variable never changes the
        // views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
