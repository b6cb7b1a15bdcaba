/*
 * Maps the bug-report form's root and 21 id-bearing views into 22 slots and keeps a single dirty
 * flag. With no includes or variables, the work happens in the constructors. mapBindings fills the
 * array, and the private constructor casts slots 1 to 21 into the superclass in slot order. It
 * then keeps slot 0 as the root, tags the root with this binding and requests the first bind. That
 * bind only clears the flag.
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
 * No included layouts and no variables. Binding only maps the views of activity_report_bug and tracks the
 * dirty flag.
 */
public class ActivityReportBugBindingImpl extends ActivityReportBugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // No include tags exist, so mapBindings has nothing to resolve beyond the id map.
        sIncludes = null;
        // Slots 1 to 21 hold the views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addMoreAttachment, 1);
        sViewsWithIds.put(R.id.animation, 2);
        sViewsWithIds.put(R.id.answer1, 3);
        sViewsWithIds.put(R.id.answer2, 4);
        sViewsWithIds.put(R.id.answer3, 5);
        sViewsWithIds.put(R.id.answer4, 6);
        sViewsWithIds.put(R.id.answer5, 7);
        sViewsWithIds.put(R.id.answer5Spinner, 8);
        sViewsWithIds.put(R.id.answer6, 9);
        sViewsWithIds.put(R.id.answer7, 10);
        sViewsWithIds.put(R.id.attachmentBackground, 11);
        sViewsWithIds.put(R.id.attachmentList, 12);
        sViewsWithIds.put(R.id.attachmentView, 13);
        sViewsWithIds.put(R.id.error1, 14);
        sViewsWithIds.put(R.id.error5, 15);
        sViewsWithIds.put(R.id.error6, 16);
        sViewsWithIds.put(R.id.formLayout, 17);
        sViewsWithIds.put(R.id.selectImagesClick, 18);
        sViewsWithIds.put(R.id.submitForm, 19);
        sViewsWithIds.put(R.id.submitLayout, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityReportBugBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus 21 id slots; a smaller count would leave no room for index 21,
        // the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityReportBugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, answer5 (slot 7) is a
        // FrameLayout, answer5Spinner (slot 8) is a Spinner, animation (slot 2) is a Lottie
        // LottieAnimationView, and selectImagesClick (slot 18) is an AppCompatButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it sits in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one bit this binding tracks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings uses to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is true whatever the id, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, the bind is only the flag reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
