/*
 * Declares the abstract data binding for the recruiting campaign screen. Public final fields hold
 * the layout's views, including a nested toolbar binding, and six @Bindable protected fields hold
 * the variables the layout binds to. Setters are abstract and left to a subclass, while the
 * getters here only return the stored fields, so each reads null until its setter has run. The
 * inflate overloads build an instance from the recruiting_campaign_fragment layout; the shorter
 * one supplies the default binding component.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.GlobalRefreshBar;
import com.evdedor.android.core.views.EvdeDorLoadingView;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment;
import com.evdedor.android.recruitingcampaign.models.LaborCloudProgressViewState;
import com.evdedor.android.recruitingcampaign.models.RecruitingCampaignCompleteViewState;
import com.evdedor.android.recruitingcampaign.models.RecruitingCampaignViewState;
import com.evdedor.android.recruitingcampaign.models.RequirementCompleteStatus;
import com.evdedor.android.recruitingcampaign.models.TaxPaymentProgressViewState;

/**
 * Extends ViewDataBinding, which handles rebind scheduling; this class adds only view references
 * and variable storage.
 */
public abstract class RecruitingCampaignFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button campaignSetupButton;

  @NonNull
  public final TextView campaignSetupText;

  @NonNull
  public final CardView errorCard;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Button errorRetry;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button laborCloudButton;

  @NonNull
  public final CardView laborCloudCard;

  /**
   * One of three GlobalLoadingView fields, together with recruitingCampaignSetupLoading and
   * taxPaymentCardLoadingView, which are told apart only by position in the constructor.
   */
  @NonNull
  public final GlobalLoadingView laborCloudCardLoadingView;

  @NonNull
  public final ImageView laborCloudIcon;

  @NonNull
  public final TextView laborCloudProgressText;

  @NonNull
  public final LottieAnimationView laborCloudRequirementCompleteAnimationView;

  @NonNull
  public final ProgressBar laborCloudRequirementsProgress;

  @NonNull
  public final TextView laborCloudText;

  @NonNull
  public final ConstraintLayout laborCloudTextLayout;

  /**
   * This loading view is a different class, EvdeDorLoadingView, from the per-card
   * GlobalLoadingView fields.
   */
  @NonNull
  public final EvdeDorLoadingView loadingView;

  @NonNull
  public final CardView recruitingCampaignSetupCard;

  @NonNull
  public final GlobalLoadingView recruitingCampaignSetupLoading;

  @NonNull
  public final GlobalRefreshBar refreshBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Button taxPaymentButton;

  @NonNull
  public final CardView taxPaymentCard;

  @NonNull
  public final GlobalLoadingView taxPaymentCardLoadingView;

  @NonNull
  public final ImageView taxPaymentIcon;

  @NonNull
  public final ProgressBar taxPaymentProgress;

  @NonNull
  public final TextView taxPaymentProgressText;

  @NonNull
  public final LottieAnimationView taxPaymentRequirementCompleteAnimationView;

  @NonNull
  public final TextView taxPaymentText;

  /**
   * The toolbar comes from an included layout, so it is exposed as its own binding object rather
   * than as a single view.
   */
  @NonNull
  public final GlobalToolbarMainBinding toolbar;

  @Bindable
  protected RecruitingCampaignFragment.RecruitingCampaignFragmentCallback mCallback;

  @Bindable
  protected LaborCloudProgressViewState mLaborCloudProgressState;

  /**
   * The campaign's completion status and its completion view state are separate variables, each
   * with its own setter and getter.
   */
  @Bindable
  protected RequirementCompleteStatus mRecruitingCampaignCompleteStatus;

  @Bindable
  protected RecruitingCampaignCompleteViewState mRecruitingCampaignCompleteViewState;

  @Bindable
  protected RecruitingCampaignViewState mRecruitingCampaignState;

  @Bindable
  protected TaxPaymentProgressViewState mTaxPaymentProgressState;

  /**
   * The constructor is protected, so only a subclass supplies the views. Arguments are matched to
   * fields by position, so swapping two parameters of the same type, such as the three
   * GlobalLoadingView ones, would compile but point fields at the wrong views.
   */
  protected RecruitingCampaignFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button campaignSetupButton, TextView campaignSetupText,
      CardView errorCard, ImageView errorIcon, Button errorRetry, TextView errorText,
      Button laborCloudButton, CardView laborCloudCard, GlobalLoadingView laborCloudCardLoadingView,
      ImageView laborCloudIcon, TextView laborCloudProgressText,
      LottieAnimationView laborCloudRequirementCompleteAnimationView,
      ProgressBar laborCloudRequirementsProgress, TextView laborCloudText,
      ConstraintLayout laborCloudTextLayout, EvdeDorLoadingView loadingView,
      CardView recruitingCampaignSetupCard, GlobalLoadingView recruitingCampaignSetupLoading,
      GlobalRefreshBar refreshBar, SwipeRefreshLayout swipeRefreshLayout, Button taxPaymentButton,
      CardView taxPaymentCard, GlobalLoadingView taxPaymentCardLoadingView, ImageView taxPaymentIcon,
      ProgressBar taxPaymentProgress, TextView taxPaymentProgressText,
      LottieAnimationView taxPaymentRequirementCompleteAnimationView, TextView taxPaymentText,
      GlobalToolbarMainBinding toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it should track for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignSetupButton = campaignSetupButton;
    this.campaignSetupText = campaignSetupText;
    this.errorCard = errorCard;
    this.errorIcon = errorIcon;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.laborCloudButton = laborCloudButton;
    this.laborCloudCard = laborCloudCard;
    this.laborCloudCardLoadingView = laborCloudCardLoadingView;
    this.laborCloudIcon = laborCloudIcon;
    this.laborCloudProgressText = laborCloudProgressText;
    this.laborCloudRequirementCompleteAnimationView = laborCloudRequirementCompleteAnimationView;
    this.laborCloudRequirementsProgress = laborCloudRequirementsProgress;
    this.laborCloudText = laborCloudText;
    this.laborCloudTextLayout = laborCloudTextLayout;
    this.loadingView = loadingView;
    this.recruitingCampaignSetupCard = recruitingCampaignSetupCard;
    this.recruitingCampaignSetupLoading = recruitingCampaignSetupLoading;
    this.refreshBar = refreshBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taxPaymentButton = taxPaymentButton;
    this.taxPaymentCard = taxPaymentCard;
    this.taxPaymentCardLoadingView = taxPaymentCardLoadingView;
    this.taxPaymentIcon = taxPaymentIcon;
    this.taxPaymentProgress = taxPaymentProgress;
    this.taxPaymentProgressText = taxPaymentProgressText;
    this.taxPaymentRequirementCompleteAnimationView = taxPaymentRequirementCompleteAnimationView;
    this.taxPaymentText = taxPaymentText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecruitingCampaignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is whatever the app registered globally, or null if it
    // registered none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the three-argument form delegates to it.
   */
  @Deprecated
  @NonNull
  public static RecruitingCampaignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and casts the binding created for it to this
    // type, so the layout and this class must stay paired.
    return ViewDataBinding.<RecruitingCampaignFragmentBinding>inflateInternal(inflater, R.layout.recruiting_campaign_fragment, root, attachToRoot, component);
  }

  /**
   * Abstract, so storing the callback and requesting any rebind are up to the subclass;
   * getCallback only reads mCallback.
   */
  public abstract void setCallback(@Nullable RecruitingCampaignFragment.RecruitingCampaignFragmentCallback callback);

  @Nullable
  public RecruitingCampaignFragment.RecruitingCampaignFragmentCallback getCallback() {
    // Returns null until a callback has been set.
    return mCallback;
  }

  public abstract void setLaborCloudProgressState(@Nullable LaborCloudProgressViewState laborCloudProgressState);

  @Nullable
  public LaborCloudProgressViewState getLaborCloudProgressState() {
    // A plain read of the field; calling it neither triggers nor waits for a binding pass.
    return mLaborCloudProgressState;
  }

  public abstract void setRecruitingCampaignCompleteStatus(
      @Nullable RequirementCompleteStatus recruitingCampaignCompleteStatus);

  @Nullable
  public RequirementCompleteStatus getRecruitingCampaignCompleteStatus() {
    return mRecruitingCampaignCompleteStatus;
  }

  public abstract void setRecruitingCampaignCompleteViewState(
      @Nullable RecruitingCampaignCompleteViewState recruitingCampaignCompleteViewState);

  @Nullable
  public RecruitingCampaignCompleteViewState getRecruitingCampaignCompleteViewState() {
    return mRecruitingCampaignCompleteViewState;
  }

  /**
   * Like every setter here, it is abstract; the matching getter returns whatever value the
   * subclass last stored in mRecruitingCampaignState.
   */
  public abstract void setRecruitingCampaignState(
      @Nullable RecruitingCampaignViewState recruitingCampaignState);

  @Nullable
  public RecruitingCampaignViewState getRecruitingCampaignState() {
    return mRecruitingCampaignState;
  }

  public abstract void setTaxPaymentProgressState(
      @Nullable TaxPaymentProgressViewState taxPaymentProgressState);

  @Nullable
  public TaxPaymentProgressViewState getTaxPaymentProgressState() {
    // Returns null until setTaxPaymentProgressState has stored a value.
    return mTaxPaymentProgressState;
  }
}
