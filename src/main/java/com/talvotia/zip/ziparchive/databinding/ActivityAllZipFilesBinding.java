/*
 * Gives typed access to the views of the all-zip-files screen layout. The inflate overloads
 * inflate activity_all_zip_files through ViewDataBinding, and bind wraps a root that is already
 * inflated. The view fields are handed over by the subclass constructor and never change after
 * that.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;

/**
 * Binding for R.layout.activity_all_zip_files. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ActivityAllZipFilesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final LinearLayout noZipText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FrameLayout, which is the frame type that AdmobAdManager.LoadAdaptiveBanner and
   * populateUnifiedHomeNativeAdView fill.
   */
  @NonNull
  public final FrameLayout rlBannerAds;

  /**
   * This is the AppCompat SearchView, not the platform one, so the layout must declare that class
   * for the cast to succeed.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments come in alphabetical order, and a subclass must pass them in that order or
   * they land in the wrong fields.
   */
  protected ActivityAllZipFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecycler,
      LinearLayout noZipText,
      ProgressBar progressBar,
      FrameLayout rlBannerAds,
      SearchView searchView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecycler = dataRecycler;
    this.noZipText = noZipText;
    this.progressBar = progressBar;
    this.rlBannerAds = rlBannerAds;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAllZipFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllZipFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllZipFilesBinding>inflateInternal(inflater, R.layout.activity_all_zip_files, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllZipFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllZipFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the layout params on the layout's root element are not
    // applied.
    return ViewDataBinding.<ActivityAllZipFilesBinding>inflateInternal(inflater, R.layout.activity_all_zip_files, null, false, component);
  }

  public static ActivityAllZipFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllZipFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_all_zip_files, because the cast relies on the binding
    // found for that layout.
    return (ActivityAllZipFilesBinding)bind(component, view, R.layout.activity_all_zip_files);
  }
}
