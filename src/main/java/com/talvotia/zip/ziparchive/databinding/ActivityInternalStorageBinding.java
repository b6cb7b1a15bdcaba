/*
 * Declares the typed view holder for the internal storage screen layout. It holds fifteen public
 * final view references, set once by the protected constructor, plus static factories that either
 * inflate R.layout.activity_internal_storage or wrap a view already inflated from it.
 * ActivityInternalStorageBindingImpl finds the views and passes them to the constructor, so
 * callers reach views through these fields rather than by id lookups. The short factories fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;

public abstract class ActivityInternalStorageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomBackLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final TextView extractButton;

  @NonNull
  public final LinearLayout extractLayout;

  @NonNull
  public final LinearLayout noDataText;

  @NonNull
  public final LinearLayout pasteLayout;

  @NonNull
  public final TextView pasteText;

  @NonNull
  public final LinearLayout pathLayout;

  @NonNull
  public final RecyclerView pathRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rlBannerAds;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the Impl passes
   * 0. The view arguments come in alphabetical order of field name, not layout order. A new view
   * must therefore go in at the matching position both here and in the Impl's super call.
   */
  protected ActivityInternalStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBackLayout, TextView cancelButton, TextView cancelText,
      RecyclerView dataRecycler, TextView extractButton, LinearLayout extractLayout,
      LinearLayout noDataText, LinearLayout pasteLayout, TextView pasteText,
      LinearLayout pathLayout, RecyclerView pathRecycler, ProgressBar progressBar,
      FrameLayout rlBannerAds, SearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackLayout = bottomBackLayout;
    this.cancelButton = cancelButton;
    this.cancelText = cancelText;
    this.dataRecycler = dataRecycler;
    this.extractButton = extractButton;
    this.extractLayout = extractLayout;
    this.noDataText = noDataText;
    this.pasteLayout = pasteLayout;
    this.pasteText = pasteText;
    this.pathLayout = pathLayout;
    this.pathRecycler = pathRecycler;
    this.progressBar = progressBar;
    this.rlBannerAds = rlBannerAds;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInternalStorageBinding>inflateInternal(inflater, R.layout.activity_internal_storage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no container layout
   * parameters until it is added to one.
   */
  @NonNull
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInternalStorageBinding>inflateInternal(inflater, R.layout.activity_internal_storage, null, false, component);
  }

  /**
   * For a view already inflated from activity_internal_storage; it binds with the default
   * component.
   */
  public static ActivityInternalStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInternalStorageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInternalStorageBinding)bind(component, view, R.layout.activity_internal_storage);
  }
}
