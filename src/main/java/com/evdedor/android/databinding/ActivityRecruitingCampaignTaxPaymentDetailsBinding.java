/*
 * Declares the data-binding base for the tax payment details screen. It holds final references to
 * the layout's views and two bindable variables, a view state and a click callback. The setters
 * are abstract, so ActivityRecruitingCampaignTaxPaymentDetailsBindingImpl stores each value, marks
 * it dirty and schedules a rebind, while the getters here just return the stored fields. The view
 * references are fixed at construction and never reassigned.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedor.android.core.views.EvdeDorLoadingView;
import com.evdedor.android.recruitingcampaign.TaxPaymentDetailsActivity;
import com.evdedor.android.recruitingcampaign.models.TaxPaymentDetailsViewState;

public abstract class ActivityRecruitingCampaignTaxPaymentDetailsBinding extends ViewDataBinding {
  public final ImageView errorIcon;

  public final Button errorRetry;

  public final TextView errorText;

  public final CardView taxPaymentDetailsErrorCard;

  public final ConstraintLayout taxPaymentDetailsLayout;

  public final ConstraintLayout taxPaymentDetailsParent;

  public final NestedScrollView taxPaymentDetailsScroll;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; the subclass passes
   * null here when no toolbar view was mapped.
   */
  public final GlobalToolbarMainBinding taxPaymentDetailsToolbar;

  public final EvdeDorLoadingView taxPaymentLoadingView;

  public final RecyclerView taxPaymentRequirementRecycler;

  public final SwipeRefreshLayout taxPaymentSwipeRefreshLayout;

  /**
   * The current view state, null until a setter assigns it; the subclass reads it during
   * executeBindings to choose the visibility of the error card and the requirement list.
   */
  @Bindable
  protected TaxPaymentDetailsViewState mTaxPaymentDetailsViewState;

  /**
   * The retry listener is read when the click happens rather than at bind time, so replacing it
   * takes effect on the next click without changing any view.
   */
  @Bindable
  protected TaxPaymentDetailsActivity.TaxPaymentDetailsCallback mCallback;

  /**
   * _localFieldCount is the number of observable fields the binding may watch; the subclass passes
   * 0 because neither variable is observed for internal changes.
   */
  protected ActivityRecruitingCampaignTaxPaymentDetailsBinding(Object _bindingComponent,
                                                               View _root, int _localFieldCount, ImageView errorIcon, Button errorRetry, TextView errorText,
                                                               CardView taxPaymentDetailsErrorCard, ConstraintLayout taxPaymentDetailsLayout,
                                                               ConstraintLayout taxPaymentDetailsParent, NestedScrollView taxPaymentDetailsScroll,
                                                               GlobalToolbarMainBinding taxPaymentDetailsToolbar,
                                                               EvdeDorLoadingView taxPaymentLoadingView, RecyclerView taxPaymentRequirementRecycler,
                                                               SwipeRefreshLayout taxPaymentSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.taxPaymentDetailsErrorCard = taxPaymentDetailsErrorCard;
    this.taxPaymentDetailsLayout = taxPaymentDetailsLayout;
    this.taxPaymentDetailsParent = taxPaymentDetailsParent;
    this.taxPaymentDetailsScroll = taxPaymentDetailsScroll;
    this.taxPaymentDetailsToolbar = taxPaymentDetailsToolbar;
    this.taxPaymentLoadingView = taxPaymentLoadingView;
    this.taxPaymentRequirementRecycler = taxPaymentRequirementRecycler;
    this.taxPaymentSwipeRefreshLayout = taxPaymentSwipeRefreshLayout;
  }

  /**
   * Implementations must store the value in mTaxPaymentDetailsViewState and request a rebind; null
   * is accepted and is itself a state the visibility logic reacts to.
   */
  public abstract void setTaxPaymentDetailsViewState(
      @Nullable TaxPaymentDetailsViewState taxPaymentDetailsViewState);

  /**
   * Returns the last value passed to the setter, or null if none has been set.
   */
  @Nullable
  public TaxPaymentDetailsViewState getTaxPaymentDetailsViewState() {
    return mTaxPaymentDetailsViewState;
  }

  public abstract void setCallback(
      @Nullable TaxPaymentDetailsActivity.TaxPaymentDetailsCallback callback);

  /**
   * Returns the last callback passed to setCallback, or null, which makes retry clicks do nothing.
   */
  @Nullable
  public TaxPaymentDetailsActivity.TaxPaymentDetailsCallback getCallback() {
    return mCallback;
  }
}
