/*
 * Gives typed access to the views of the item_path layout and the static ways to obtain a binding:
 * inflate builds a new view tree from R.layout.item_path, and bind wraps a tree already built from
 * it. Each overload that takes no component fetches DataBindingUtil's default component and passes
 * it on, so every path ends in ViewDataBinding's inflateInternal or bind with the same layout id.
 * A subclass fills the three view fields through the protected constructor and does the binding
 * work.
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
 * Binding for R.layout.item_path. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ItemPathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout item;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields the
   * subclass tracks.
   */
  protected ItemPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dividerImage,
      TextView fileName,
      LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerImage = dividerImage;
    this.fileName = fileName;
    this.item = item;
  }

  @NonNull
  public static ItemPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends the new view its layout parameters; attachToRoot decides whether the
    // view is also added to it.
    return ViewDataBinding.<ItemPathBinding>inflateInternal(inflater, R.layout.item_path, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPathBinding>inflateInternal(inflater, R.layout.item_path, null, false, component);
  }

  public static ItemPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPathBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPathBinding)bind(component, view, R.layout.item_path);
  }
}
