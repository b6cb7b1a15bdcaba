/*
 * Gives typed access to the dialog_sorting layout. The inflate overloads build it with
 * inflateInternal and that layout id, and the bind overloads wrap a view tree already built from
 * it. Calls without a component use DataBindingUtil's default and forward to the deprecated
 * overloads that take the component as an Object.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * Binding for R.layout.dialog_sorting, included by the file screens. Its views are looked up by id, so
 * it holds none.
 */
public abstract class DialogSortingBinding extends ViewDataBinding {
  /**
   * No view fields exist, so subclasses forward just the component, the root and their
   * observed-field count.
   */
  protected DialogSortingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false a non-null root only lends layout parameters; when true the view
    // is also added to it.
    return ViewDataBinding.<DialogSortingBinding>inflateInternal(inflater, R.layout.dialog_sorting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<DialogSortingBinding>inflateInternal(inflater, R.layout.dialog_sorting, null, false, component);
  }

  public static DialogSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSortingBinding)bind(component, view, R.layout.dialog_sorting);
  }
}
