/*
 * Holds the views of the labor cloud details screen: the description card with its title,
 * expandable text and help icon, and the error card with its icon, text and retry button. It also
 * holds the scroll and swipe-refresh containers, the requirement list, a loading view and a nested
 * toolbar binding. It also carries two bindable variables. One is a click callback; the other is a
 * LaborCloudDetailsViewState whose presence or absence decides which card is shown. The setters
 * are abstract so the implementing class can record a dirty flag and schedule a rebind. The
 * getters only return the stored values.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedor.android.core.views.ExpandableTextView;
import com.evdedor.android.core.views.EvdeDorLoadingView;
import com.evdedor.android.recruitingcampaign.LaborCloudDetailsActivity;
import com.evdedor.android.recruitingcampaign.models.LaborCloudDetailsViewState;

public abstract class LaborCloudDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Button errorRetry;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CardView laborCloudDescriptionCard;

  @NonNull
  public final ExpandableTextView laborCloudDescriptionDetailed;

  @NonNull
  public final ImageView laborCloudDescriptionHelp;

  @NonNull
  public final TextView laborCloudDescriptionTitle;

  @NonNull
  public final CardView laborCloudDetailsErrorCard;

  @NonNull
  public final ConstraintLayout laborCloudDetailsLayout;

  @NonNull
  public final ConstraintLayout laborCloudDetailsParent;

  @NonNull
  public final NestedScrollView laborCloudDetailsScroll;

  /**
   * A binding object for the included toolbar layout rather than a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final GlobalToolbarMainBinding laborCloudDetailsToolbar;

  @NonNull
  public final EvdeDorLoadingView laborCloudLoadingView;

  @NonNull
  public final RecyclerView laborCloudRequirementRecycler;

  @NonNull
  public final SwipeRefreshLayout laborCloudSwipeRefreshLayout;

  /**
   * Read at the moment of each click rather than copied into a listener, so replacing it takes
   * effect on the next tap without refreshing any view.
   */
  @Bindable
  protected LaborCloudDetailsActivity.LaborCloudDetailsCallback mCallback;

  /**
   * Drives the description card text and both cards' visibility: null selects the error card and
   * any non-null state selects the description card.
   */
  @Bindable
  protected LaborCloudDetailsViewState mLaborCloudDetailsViewState;

  /**
   * Receives every view already located by the subclass, in the same order as the fields;
   * _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected LaborCloudDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView errorIcon, Button errorRetry, TextView errorText,
      CardView laborCloudDescriptionCard, ExpandableTextView laborCloudDescriptionDetailed,
      ImageView laborCloudDescriptionHelp, TextView laborCloudDescriptionTitle,
      CardView laborCloudDetailsErrorCard, ConstraintLayout laborCloudDetailsLayout,
      ConstraintLayout laborCloudDetailsParent, NestedScrollView laborCloudDetailsScroll,
      GlobalToolbarMainBinding laborCloudDetailsToolbar,
      EvdeDorLoadingView laborCloudLoadingView, RecyclerView laborCloudRequirementRecycler,
      SwipeRefreshLayout laborCloudSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.laborCloudDescriptionCard = laborCloudDescriptionCard;
    this.laborCloudDescriptionDetailed = laborCloudDescriptionDetailed;
    this.laborCloudDescriptionHelp = laborCloudDescriptionHelp;
    this.laborCloudDescriptionTitle = laborCloudDescriptionTitle;
    this.laborCloudDetailsErrorCard = laborCloudDetailsErrorCard;
    this.laborCloudDetailsLayout = laborCloudDetailsLayout;
    this.laborCloudDetailsParent = laborCloudDetailsParent;
    this.laborCloudDetailsScroll = laborCloudDetailsScroll;
    this.laborCloudDetailsToolbar = laborCloudDetailsToolbar;
    this.laborCloudLoadingView = laborCloudLoadingView;
    this.laborCloudRequirementRecycler = laborCloudRequirementRecycler;
    this.laborCloudSwipeRefreshLayout = laborCloudSwipeRefreshLayout;
  }

  /**
   * Calling this only stores the callback and schedules a pass, since click handling looks it up
   * later.
   */
  public abstract void setCallback(@Nullable LaborCloudDetailsActivity.LaborCloudDetailsCallback callback);

  @Nullable
  public LaborCloudDetailsActivity.LaborCloudDetailsCallback getCallback() {
    return mCallback;
  }

  /**
   * Implementations must request a rebind, so assigning the field directly would not update the
   * visible cards.
   */
  public abstract void setLaborCloudDetailsViewState(
      @Nullable LaborCloudDetailsViewState laborCloudDetailsViewState);

  @Nullable
  public LaborCloudDetailsViewState getLaborCloudDetailsViewState() {
    return mLaborCloudDetailsViewState;
  }
}
