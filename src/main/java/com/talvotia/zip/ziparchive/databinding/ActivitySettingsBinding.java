/*
 * Exposes the twelve views of the settings screen as public final fields and provides static
 * factories for R.layout.activity_settings. Four are SwitchCompat toggles: delete, file-open,
 * show-hidden and zip-open. The other eight are LinearLayout rows or menu entries. Overloads
 * without a component add DataBindingUtil.getDefaultComponent and delegate to the deprecated ones,
 * which call inflateInternal or bind. The concrete binding returned by the runtime fills the
 * fields through the protected constructor.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvotia.zip.ziparchive.R;

/**
 * Binding for R.layout.activity_settings. Each public field is a view from that layout, set once in the
 * constructor and marked non-null.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutUsMenu;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final SwitchCompat deleteSwitch;

  @NonNull
  public final LinearLayout fileOpenLayout;

  @NonNull
  public final SwitchCompat fileOpenSwitch;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final LinearLayout moreAppMenu;

  @NonNull
  public final LinearLayout privacyMenu;

  @NonNull
  public final LinearLayout shareAppMenu;

  @NonNull
  public final SwitchCompat showHiddenSwitch;

  @NonNull
  public final LinearLayout zipOpenLayout;

  @NonNull
  public final SwitchCompat zipOpenSwitch;

  /**
   * The subclass passes the twelve views in this parameter order, and each is stored once; the
   * switches sit next to their LinearLayout rows except showHiddenSwitch, which follows the menu
   * entries.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUsMenu,
      LinearLayout deleteLayout,
      SwitchCompat deleteSwitch,
      LinearLayout fileOpenLayout,
      SwitchCompat fileOpenSwitch,
      LinearLayout hiddenLayout,
      LinearLayout moreAppMenu,
      LinearLayout privacyMenu,
      LinearLayout shareAppMenu,
      SwitchCompat showHiddenSwitch,
      LinearLayout zipOpenLayout,
      SwitchCompat zipOpenSwitch) {
    // The base class needs _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsMenu = aboutUsMenu;
    this.deleteLayout = deleteLayout;
    this.deleteSwitch = deleteSwitch;
    this.fileOpenLayout = fileOpenLayout;
    this.fileOpenSwitch = fileOpenSwitch;
    this.hiddenLayout = hiddenLayout;
    this.moreAppMenu = moreAppMenu;
    this.privacyMenu = privacyMenu;
    this.shareAppMenu = shareAppMenu;
    this.showHiddenSwitch = showHiddenSwitch;
    this.zipOpenLayout = zipOpenLayout;
    this.zipOpenSwitch = zipOpenSwitch;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the new view stays detached and the layout params on its
    // root are not applied.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of activity_settings, since the runtime chooses the binding
    // registered for that layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
