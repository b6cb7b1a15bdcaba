/*
 * Declares the typed view holder for the open zip file layout: seven public final view references,
 * set once by the protected constructor. Static factories either inflate
 * R.layout.activity_open_zip_file or wrap a view already inflated from it.
 * ActivityOpenZipFileBindingImpl locates the views and passes them in, and the short factories
 * supply DataBindingUtil.getDefaultComponent() before forwarding to the overloads that take a
 * component.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;

public abstract class ActivityOpenZipFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final TextView extractButton;

  @NonNull
  public final LinearLayout extractLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rlBannerAds;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come in alphabetical order of field name, and the Impl's super call must pass its
   * slot casts in this same order.
   */
  protected ActivityOpenZipFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, RecyclerView dataRecycler, TextView extractButton,
      LinearLayout extractLayout, ProgressBar progressBar, FrameLayout rlBannerAds,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.dataRecycler = dataRecycler;
    this.extractButton = extractButton;
    this.extractLayout = extractLayout;
    this.progressBar = progressBar;
    this.rlBannerAds = rlBannerAds;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityOpenZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenZipFileBinding>inflateInternal(inflater, R.layout.activity_open_zip_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * to one.
   */
  @NonNull
  public static ActivityOpenZipFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenZipFileBinding>inflateInternal(inflater, R.layout.activity_open_zip_file, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_open_zip_file, using the default component.
   */
  public static ActivityOpenZipFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenZipFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenZipFileBinding)bind(component, view, R.layout.activity_open_zip_file);
  }
}
