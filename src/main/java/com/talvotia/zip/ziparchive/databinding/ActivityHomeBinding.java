/*
 * Exposes the nine views of the home screen as public final fields and provides static inflate and
 * bind factories for R.layout.activity_home. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones, which call
 * inflateInternal or bind. The runtime builds the concrete subclass, which passes the views into
 * the protected constructor. These include the extract, zip-file and internal-storage button
 * layouts, the storage text views and progress bar, and the settings image.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * Binding for R.layout.activity_home. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout extractFilesButton;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final TextView freeSpaceText;

  @NonNull
  public final TextView internalPercentage;

  @NonNull
  public final ProgressBar internalProgress;

  @NonNull
  public final LinearLayout internalStorageButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView totalInternalText;

  @NonNull
  public final LinearLayout zipFilesButton;

  /**
   * The subclass passes views in this parameter order, and each one is stored once;
   * _localFieldCount goes to ViewDataBinding, which sizes its observer table with it.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout extractFilesButton,
      FrameLayout frameView,
      TextView freeSpaceText,
      TextView internalPercentage,
      ProgressBar internalProgress,
      LinearLayout internalStorageButton,
      ImageView settingsButton,
      TextView totalInternalText,
      LinearLayout zipFilesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extractFilesButton = extractFilesButton;
    this.frameView = frameView;
    this.freeSpaceText = freeSpaceText;
    this.internalPercentage = internalPercentage;
    this.internalProgress = internalProgress;
    this.internalStorageButton = internalStorageButton;
    this.settingsButton = settingsButton;
    this.totalInternalText = totalInternalText;
    this.zipFilesButton = zipFilesButton;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // provides layout params.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so layout params on the layout's root are not applied.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of activity_home; the runtime picks the binding class registered for
    // that layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
