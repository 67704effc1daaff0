/*
 * Binds the seventeen views of one layout to final fields in a single pass: three Spinners, three
 * TextInputLayouts, an AppCompatSeekBar, an ImageView, a LinearLayout and eight TextViews. bind
 * looks up each id in the same order as the fields. The first lookup that returns null ends the
 * pass, and a NullPointerException naming that id is thrown. If every lookup succeeds, the views
 * and the root, cast to ConstraintLayout, go to the private constructor. getRoot then hands back
 * that root object unchanged.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class IncludeAutomaticWithdrawlBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner awAccountSpinner;

  /**
   * Each Spinner and its TextInputLayout are looked up under separate ids, so either can be absent
   * on its own and bind checks both.
   */
  @NonNull
  public final TextInputLayout awAccountSpinnerTextInput;

  @NonNull
  public final TextView awAccountsLabel;

  @NonNull
  public final Spinner dayOfAWeekSpinner;

  @NonNull
  public final TextInputLayout dayOfAWeekSpinnerTextInput;

  @NonNull
  public final TextView frequencyOnLabel;

  @NonNull
  public final Spinner frequencySpinner;

  @NonNull
  public final TextInputLayout frequencySpinnerTextInput;

  /**
   * The lookup result is assigned to an AppCompatSeekBar, so the view with id fund_slider must be
   * that class or a subclass; otherwise the assignment in bind throws ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final AppCompatSeekBar fundSlider;

  @NonNull
  public final TextView fundsReachLabel;

  @NonNull
  public final TextView fundsReachProgress;

  @NonNull
  public final ImageView imageViewExternalLink;

  @NonNull
  public final LinearLayout linearLayoutLearnMore;

  @NonNull
  public final TextView setupWithdrawlAutomaticTitle;

  @NonNull
  public final TextView textAutoWithdrawalFirstLabel;

  @NonNull
  public final TextView textAutoWithdrawalSecondLabel;

  @NonNull
  public final TextView transferMyFundsLabel;

  /**
   * Eighteen parameters, including eight TextViews of the same type. Two of those swapped in
   * bind's call would still compile but leave fields pointing at the wrong views, so the call must
   * keep this exact order.
   */
  private IncludeAutomaticWithdrawlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner awAccountSpinner, @NonNull TextInputLayout awAccountSpinnerTextInput,
      @NonNull TextView awAccountsLabel, @NonNull Spinner dayOfAWeekSpinner,
      @NonNull TextInputLayout dayOfAWeekSpinnerTextInput, @NonNull TextView frequencyOnLabel,
      @NonNull Spinner frequencySpinner, @NonNull TextInputLayout frequencySpinnerTextInput,
      @NonNull AppCompatSeekBar fundSlider, @NonNull TextView fundsReachLabel,
      @NonNull TextView fundsReachProgress, @NonNull ImageView imageViewExternalLink,
      @NonNull LinearLayout linearLayoutLearnMore, @NonNull TextView setupWithdrawlAutomaticTitle,
      @NonNull TextView textAutoWithdrawalFirstLabel,
      @NonNull TextView textAutoWithdrawalSecondLabel, @NonNull TextView transferMyFundsLabel) {
    this.rootView = rootView;
    this.awAccountSpinner = awAccountSpinner;
    this.awAccountSpinnerTextInput = awAccountSpinnerTextInput;
    this.awAccountsLabel = awAccountsLabel;
    this.dayOfAWeekSpinner = dayOfAWeekSpinner;
    this.dayOfAWeekSpinnerTextInput = dayOfAWeekSpinnerTextInput;
    this.frequencyOnLabel = frequencyOnLabel;
    this.frequencySpinner = frequencySpinner;
    this.frequencySpinnerTextInput = frequencySpinnerTextInput;
    this.fundSlider = fundSlider;
    this.fundsReachLabel = fundsReachLabel;
    this.fundsReachProgress = fundsReachProgress;
    this.imageViewExternalLink = imageViewExternalLink;
    this.linearLayoutLearnMore = linearLayoutLearnMore;
    this.setupWithdrawlAutomaticTitle = setupWithdrawlAutomaticTitle;
    this.textAutoWithdrawalFirstLabel = textAutoWithdrawalFirstLabel;
    this.textAutoWithdrawalSecondLabel = textAutoWithdrawalSecondLabel;
    this.transferMyFundsLabel = transferMyFundsLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs up to seventeen tree searches from rootView. rootView must be a ConstraintLayout, because
   * the cast before construction fails otherwise.
   */
  @NonNull
  public static IncludeAutomaticWithdrawlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aw_account_spinner;
      Spinner awAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      // This is checked first. If both aw_account_spinner and, say, fund_slider are missing, the
      // exception names only aw_account_spinner, because the labelled block exits here.
      if (awAccountSpinner == null) {
        break missingId;
      }

      id = R.id.aw_account_spinner_text_input;
      TextInputLayout awAccountSpinnerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (awAccountSpinnerTextInput == null) {
        break missingId;
      }

      id = R.id.aw_accounts_label;
      TextView awAccountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (awAccountsLabel == null) {
        break missingId;
      }

      id = R.id.day_of_a_week_spinner;
      Spinner dayOfAWeekSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayOfAWeekSpinner == null) {
        break missingId;
      }

      id = R.id.day_of_a_week_spinner_text_input;
      TextInputLayout dayOfAWeekSpinnerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dayOfAWeekSpinnerTextInput == null) {
        break missingId;
      }

      id = R.id.frequency_on_label;
      TextView frequencyOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (frequencyOnLabel == null) {
        break missingId;
      }

      id = R.id.frequency_spinner;
      Spinner frequencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (frequencySpinner == null) {
        break missingId;
      }

      id = R.id.frequency_spinner_text_input;
      TextInputLayout frequencySpinnerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (frequencySpinnerTextInput == null) {
        break missingId;
      }

      id = R.id.fund_slider;
      // As with every lookup here, a view found with this id but of another class fails at this
      // assignment, not at the null check below.
      AppCompatSeekBar fundSlider = ViewBindings.findChildViewById(rootView, id);
      if (fundSlider == null) {
        break missingId;
      }

      id = R.id.funds_reach_label;
      TextView fundsReachLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundsReachLabel == null) {
        break missingId;
      }

      id = R.id.funds_reach_progress;
      TextView fundsReachProgress = ViewBindings.findChildViewById(rootView, id);
      if (fundsReachProgress == null) {
        break missingId;
      }

      id = R.id.imageView_external_link;
      ImageView imageViewExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExternalLink == null) {
        break missingId;
      }

      id = R.id.linearLayout_learn_more;
      LinearLayout linearLayoutLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLearnMore == null) {
        break missingId;
      }

      id = R.id.setup_withdrawl_automatic_title;
      TextView setupWithdrawlAutomaticTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupWithdrawlAutomaticTitle == null) {
        break missingId;
      }

      id = R.id.text_auto_withdrawal_first_label;
      TextView textAutoWithdrawalFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAutoWithdrawalFirstLabel == null) {
        break missingId;
      }

      id = R.id.text_auto_withdrawal_second_label;
      TextView textAutoWithdrawalSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAutoWithdrawalSecondLabel == null) {
        break missingId;
      }

      id = R.id.transfer_my_funds_label;
      TextView transferMyFundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferMyFundsLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, for the reason
      // given at the constructor.
      return new IncludeAutomaticWithdrawlBinding((ConstraintLayout) rootView, awAccountSpinner,
          awAccountSpinnerTextInput, awAccountsLabel, dayOfAWeekSpinner,
          dayOfAWeekSpinnerTextInput, frequencyOnLabel, frequencySpinner, frequencySpinnerTextInput,
          fundSlider, fundsReachLabel, fundsReachProgress, imageViewExternalLink,
          linearLayoutLearnMore, setupWithdrawlAutomaticTitle, textAutoWithdrawalFirstLabel,
          textAutoWithdrawalSecondLabel, transferMyFundsLabel);
    }
    // At this point id holds the last value assigned before the break, which is the one lookup
    // that failed. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
