// Stand-in for the androidx.databinding runtime, which no registry serves: a small working
// replacement with only the members that this app's bindings and screens call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings. Layouts follow the data binding compiler's tags: the root is
 * tagged "layout/name_0", views bound without an id "binding_N", and the root of an included
 * layout "layout/included_0"; an included layout's views never land in the outer slots.
 */
public abstract class ViewDataBinding {
    /**
     * The library keeps a binding in its root view's tag, while this stub keeps it in a static
     * weak map keyed by root view, so getBinding finds only views that were passed to setRootTag.
     */
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";

    private final View mRoot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebind = this::executePendingBindings;
    private ViewDataBinding mContainingBinding;

    /**
     * The component and the field count are ignored, whereas the library stores the component and
     * sizes its field observers from the count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** The bindings observe no LiveData, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // Repeated requests collapse into one run because the queued rebind is removed and posted
        // again on the main looper. The library instead keeps a pending flag, skips the request
        // while a lifecycle owner is not started, and on newer platforms waits for a frame
        // callback.
        mHandler.removeCallbacks(mRebind);
        mHandler.post(mRebind);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return sBindings.get(view);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /** Collects the views of one layout into slots: tagged views by their number, others by id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (tagText != null && tagText.startsWith(LAYOUT_TAG)) {
            if (!isRoot) {
                return; // an included layout that no include entry claimed keeps its own views
            }
            index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (tagText != null && tagText.startsWith(BINDING_TAG)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG.length()));
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && includes.layouts[index] != null) {
                Object childTag = child.getTag();
                String included = childTag instanceof String ? (String) childTag : "";
                String[] names = includes.layouts[index];
                for (int k = 0; k < names.length; k++) {
                    if (included.equals(LAYOUT_TAG + names[k] + "_0")) {
                        int slot = includes.indexes[index][k];
                        if (bindings[slot] == null) {
                            bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                                    includes.layoutIds[index][k]);
                        }
                        child = null;
                        break;
                    }
                }
            }
            if (child != null) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Which layouts are included under which slot, with the slots their bindings take. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
