/*
 * Exposes the five views of the extract-files screen as public final fields and offers static
 * factories that either inflate that layout or bind an already inflated view. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent and call the deprecated
 * overloads. Those overloads pass R.layout.activity_extract_files to inflateInternal or bind, and
 * the runtime returns the concrete subclass, which fills the fields through the constructor.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.activity_extract_files. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ActivityExtractFilesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final LinearLayout noDataText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the concrete subclass with views already pulled from its slot array;
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields.
   */
  protected ActivityExtractFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecycler,
      LinearLayout noDataText,
      ProgressBar progressBar,
      SearchView searchView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecycler = dataRecycler;
    this.noDataText = noDataText;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExtractFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityExtractFilesBinding>inflateInternal(inflater, R.layout.activity_extract_files, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtractFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the layout's root are not applied and the view is left
    // detached.
    return ViewDataBinding.<ActivityExtractFilesBinding>inflateInternal(inflater, R.layout.activity_extract_files, null, false, component);
  }

  public static ActivityExtractFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtractFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding registered for R.layout.activity_extract_files, so view
    // should be the root of that layout.
    return (ActivityExtractFilesBinding)bind(component, view, R.layout.activity_extract_files);
  }
}
