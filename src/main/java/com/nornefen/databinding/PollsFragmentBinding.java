/*
 * Holds final references to twenty-seven views of the polls_fragment layout and the static methods
 * that inflate or bind it. Twenty-four fields come in six groups of four, each numbered 1 to 4: a
 * selected container, a content frame, a progress bar, a percent label, a selected label and an
 * unselected label. tvTitle, tvLetsVote and ivThanks stand alone. The short inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() to deprecated overloads that call the
 * library with R.layout.polls_fragment.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class PollsFragmentBinding extends ViewDataBinding {
  /**
   * The digit suffix ties fields together. clSelected2, ffOptionsContent2, progress2, tvPercent2,
   * tvSelectedOption2 and tvUnselectedOption2 all share index 2, so code that works on one
   * numbered set takes the same suffix from each group.
   */
  @NonNull
  public final ConstraintLayout clSelected1;

  @NonNull
  public final ConstraintLayout clSelected2;

  @NonNull
  public final ConstraintLayout clSelected3;

  @NonNull
  public final ConstraintLayout clSelected4;

  @NonNull
  public final FrameLayout ffOptionsContent1;

  @NonNull
  public final FrameLayout ffOptionsContent2;

  @NonNull
  public final FrameLayout ffOptionsContent3;

  @NonNull
  public final FrameLayout ffOptionsContent4;

  @NonNull
  public final ImageView ivThanks;

  /**
   * There are four ProgressBars, one for each numbered set, and their numbering matches tvPercent1
   * to tvPercent4.
   */
  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final TextView tvLetsVote;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvPercent4;

  /**
   * Each suffix has two separate option labels, tvSelectedOptionN and tvUnselectedOptionN. Writing
   * text to one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvSelectedOption1;

  @NonNull
  public final TextView tvSelectedOption2;

  @NonNull
  public final TextView tvSelectedOption3;

  @NonNull
  public final TextView tvSelectedOption4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnselectedOption1;

  @NonNull
  public final TextView tvUnselectedOption2;

  @NonNull
  public final TextView tvUnselectedOption3;

  @NonNull
  public final TextView tvUnselectedOption4;

  /**
   * The twenty-seven positional parameters are sorted by field name, with runs of four or more
   * sharing a type. A subclass that swaps, for example, tvPercent2 and tvPercent3 still compiles
   * but fills each field with the other's view.
   */
  protected PollsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelected1, ConstraintLayout clSelected2, ConstraintLayout clSelected3,
      ConstraintLayout clSelected4, FrameLayout ffOptionsContent1, FrameLayout ffOptionsContent2,
      FrameLayout ffOptionsContent3, FrameLayout ffOptionsContent4, ImageView ivThanks,
      ProgressBar progress1, ProgressBar progress2, ProgressBar progress3, ProgressBar progress4,
      TextView tvLetsVote, TextView tvPercent1, TextView tvPercent2, TextView tvPercent3,
      TextView tvPercent4, TextView tvSelectedOption1, TextView tvSelectedOption2,
      TextView tvSelectedOption3, TextView tvSelectedOption4, TextView tvTitle,
      TextView tvUnselectedOption1, TextView tvUnselectedOption2, TextView tvUnselectedOption3,
      TextView tvUnselectedOption4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelected1 = clSelected1;
    this.clSelected2 = clSelected2;
    this.clSelected3 = clSelected3;
    this.clSelected4 = clSelected4;
    this.ffOptionsContent1 = ffOptionsContent1;
    this.ffOptionsContent2 = ffOptionsContent2;
    this.ffOptionsContent3 = ffOptionsContent3;
    this.ffOptionsContent4 = ffOptionsContent4;
    this.ivThanks = ivThanks;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.tvLetsVote = tvLetsVote;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvPercent4 = tvPercent4;
    this.tvSelectedOption1 = tvSelectedOption1;
    this.tvSelectedOption2 = tvSelectedOption2;
    this.tvSelectedOption3 = tvSelectedOption3;
    this.tvSelectedOption4 = tvSelectedOption4;
    this.tvTitle = tvTitle;
    this.tvUnselectedOption1 = tvUnselectedOption1;
    this.tvUnselectedOption2 = tvUnselectedOption2;
    this.tvUnselectedOption3 = tvUnselectedOption3;
    this.tvUnselectedOption4 = tvUnselectedOption4;
  }

  @NonNull
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, and the inflated view
    // is returned unattached inside the binding.
    return ViewDataBinding.<PollsFragmentBinding>inflateInternal(inflater, R.layout.polls_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, a null parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the inflated root gets no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<PollsFragmentBinding>inflateInternal(inflater, R.layout.polls_fragment, null, false, component);
  }

  public static PollsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PollsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id polls_fragment; the cast assumes view was
    // inflated from that layout.
    return (PollsFragmentBinding)bind(component, view, R.layout.polls_fragment);
  }
}
