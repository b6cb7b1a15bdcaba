/*
 * Declares the typed view holder for the bug report form layout. It holds public final references
 * to the form's inputs, error labels, attachment views, submit controls, a Lottie animation view
 * and the toolbar, all set once by the protected constructor. The static factories inflate
 * R.layout.activity_report_bug or wrap a view already inflated from it. The short overloads fill
 * in DataBindingUtil.getDefaultComponent() before forwarding to the overloads that take a
 * component. Code using the screen reads and writes the form through these fields instead of
 * looking views up by id.
 */
package com.talvotia.zip.ziparchive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvotia.zip.ziparchive.R;

public abstract class ActivityReportBugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addMoreAttachment;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final EditText answer1;

  @NonNull
  public final EditText answer2;

  @NonNull
  public final EditText answer3;

  @NonNull
  public final EditText answer4;

  /**
   * answer5 is a FrameLayout, not an input; the choice itself is made in answer5Spinner.
   */
  @NonNull
  public final FrameLayout answer5;

  @NonNull
  public final Spinner answer5Spinner;

  @NonNull
  public final EditText answer6;

  /**
   * answer7 is a RelativeLayout container, not an EditText like answers 1 to 4 and 6.
   */
  @NonNull
  public final RelativeLayout answer7;

  @NonNull
  public final TextView attachmentBackground;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final LinearLayout attachmentView;

  /**
   * Error labels exist only for answers 1, 5 and 6.
   */
  @NonNull
  public final TextView error1;

  @NonNull
  public final TextView error5;

  @NonNull
  public final TextView error6;

  @NonNull
  public final ScrollView formLayout;

  @NonNull
  public final AppCompatButton selectImagesClick;

  @NonNull
  public final TextView submitForm;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Twenty-one views arrive after the three base arguments, in alphabetical order of field name.
   * Any subclass calling this constructor must pass them in that same order.
   */
  protected ActivityReportBugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addMoreAttachment, LottieAnimationView animation, EditText answer1,
      EditText answer2, EditText answer3, EditText answer4, FrameLayout answer5,
      Spinner answer5Spinner, EditText answer6, RelativeLayout answer7,
      TextView attachmentBackground, RecyclerView attachmentList, LinearLayout attachmentView,
      TextView error1, TextView error5, TextView error6, ScrollView formLayout,
      AppCompatButton selectImagesClick, TextView submitForm, LinearLayout submitLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreAttachment = addMoreAttachment;
    this.animation = animation;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer5Spinner = answer5Spinner;
    this.answer6 = answer6;
    this.answer7 = answer7;
    this.attachmentBackground = attachmentBackground;
    this.attachmentList = attachmentList;
    this.attachmentView = attachmentView;
    this.error1 = error1;
    this.error5 = error5;
    this.error6 = error6;
    this.formLayout = formLayout;
    this.selectImagesClick = selectImagesClick;
    this.submitForm = submitForm;
    this.submitLayout = submitLayout;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot true adds the inflated form to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBugBinding>inflateInternal(inflater, R.layout.activity_report_bug, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root view without container layout parameters until it
   * is added to one.
   */
  @NonNull
  public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBugBinding>inflateInternal(inflater, R.layout.activity_report_bug, null, false, component);
  }

  /**
   * For a view already inflated from activity_report_bug, bound with the default component.
   */
  public static ActivityReportBugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBugBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportBugBinding)bind(component, view, R.layout.activity_report_bug);
  }
}
