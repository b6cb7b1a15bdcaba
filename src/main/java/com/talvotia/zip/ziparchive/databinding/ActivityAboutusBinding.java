/*
 * Gives typed access to the views of the about-us layout. The inflate overloads inflate
 * activity_aboutus, and bind wraps a view that is already inflated. All of them go through
 * ViewDataBinding and use the default binding component unless one is passed in.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * Binding for R.layout.activity_aboutus. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout reportLayout;

  /**
   * _localFieldCount is the number of observed fields that the subclass tracks.
   */
  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion,
      LinearLayout reportLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.reportLayout = reportLayout;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the layout params on the layout's root element are not
    // applied.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_aboutus; the cast relies on the binding found for that
    // layout.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
