/*
 * Gives typed access to the six views of item_storage_list and the static ways to get a binding:
 * inflate builds a new tree from R.layout.item_storage_list, optionally under a parent, and bind
 * wraps a tree already built from it. Each overload without a component passes DataBindingUtil's
 * default component on, so all creation runs through ViewDataBinding with this one layout id. The
 * view fields are set only by the protected constructor, which a subclass calls with the views in
 * a fixed order.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * Binding for R.layout.item_storage_list. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ItemStorageListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout loutBottomData;

  @NonNull
  public final TextView txtFolderItem;

  @NonNull
  public final TextView txtFolderName;

  /**
   * The six views arrive in the same order as the fields; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemStorageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView ivFolder,
      ImageView ivImage,
      LinearLayout loutBottomData,
      TextView txtFolderItem,
      TextView txtFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivFolder = ivFolder;
    this.ivImage = ivImage;
    this.loutBottomData = loutBottomData;
    this.txtFolderItem = txtFolderItem;
    this.txtFolderName = txtFolderName;
  }

  @NonNull
  public static ItemStorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStorageListBinding>inflateInternal(inflater, R.layout.item_storage_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStorageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemStorageListBinding>inflateInternal(inflater, R.layout.item_storage_list, null, false, component);
  }

  public static ItemStorageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStorageListBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree built from item_storage_list, since that layout id picks
    // the binding class being cast to.
    return (ItemStorageListBinding)bind(component, view, R.layout.item_storage_list);
  }
}
