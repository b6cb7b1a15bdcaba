/*
 * Gives typed access to the item_main layout and eight of its views: two TextViews, five
 * ImageViews and a LinearLayout named layout. The concrete subclass passes those views to the
 * protected constructor, which stores each in a final field. The inflate overloads build the
 * layout through inflateInternal, and the bind overloads wrap a tree already inflated from it.
 * Overloads without a component use DataBindingUtil's default and forward to the deprecated ones
 * taking it as an Object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * Binding for R.layout.item_main. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ItemMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Five parameters share the ImageView type, so two swapped arguments still compile but store the
   * wrong view in each field; callers must pass views in exactly this order.
   */
  protected ItemMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileImage,
      TextView fileName,
      TextView fileSize,
      ImageView folderImage,
      LinearLayout layout,
      ImageView moreImage,
      ImageView playImage,
      ImageView selectedImage) {
    // The superclass is built before the fields are set, so nothing it runs can see these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.folderImage = folderImage;
    this.layout = layout;
    this.moreImage = moreImage;
    this.playImage = playImage;
    this.selectedImage = selectedImage;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true the view
    // is also added to it.
    return ViewDataBinding.<ItemMainBinding>inflateInternal(inflater, R.layout.item_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ItemMainBinding>inflateInternal(inflater, R.layout.item_main, null, false, component);
  }

  public static ItemMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMainBinding)bind(component, view, R.layout.item_main);
  }
}
