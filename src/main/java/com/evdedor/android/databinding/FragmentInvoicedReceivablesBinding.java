/*
 * Binds the invoiced receivables layout, a ConstraintLayout root with a RecyclerView, a refresh
 * bar, a swipe-refresh container and a loading view, to four typed fields. inflate creates the
 * tree from R.layout.fragment_invoiced_receivables and passes it to bind. bind looks up the four
 * ids in order and throws naming the first one absent, so a returned binding never has a null
 * field.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.GlobalRefreshBar;

public final class FragmentInvoicedReceivablesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView invoicedRecyclerView;

  @NonNull
  public final GlobalRefreshBar invoicedRefreshBar;

  @NonNull
  public final SwipeRefreshLayout invoicedSwipeLayout;

  @NonNull
  public final GlobalLoadingView loadingView;

  private FragmentInvoicedReceivablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView invoicedRecyclerView, @NonNull GlobalRefreshBar invoicedRefreshBar,
      @NonNull SwipeRefreshLayout invoicedSwipeLayout, @NonNull GlobalLoadingView loadingView) {
    this.rootView = rootView;
    this.invoicedRecyclerView = invoicedRecyclerView;
    this.invoicedRefreshBar = invoicedRefreshBar;
    this.invoicedSwipeLayout = invoicedSwipeLayout;
    this.loadingView = loadingView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicedReceivablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here: with attachToParent false, a null parent means the root gets no
    // layout parameters from a parent; with attachToParent true, the addView call below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoiced_receivables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast to one for the constructor; no field
   * refers to the root by id, so every stored child comes from a lookup.
   */
  @NonNull
  public static FragmentInvoicedReceivablesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.invoiced_recycler_view;
      RecyclerView invoicedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoicedRecyclerView == null) {
        break missingId;
      }

      id = R.id.invoiced_refresh_bar;
      GlobalRefreshBar invoicedRefreshBar = ViewBindings.findChildViewById(rootView, id);
      if (invoicedRefreshBar == null) {
        break missingId;
      }

      id = R.id.invoiced_swipe_layout;
      SwipeRefreshLayout invoicedSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicedSwipeLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      GlobalLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentInvoicedReceivablesBinding((ConstraintLayout) rootView,
          invoicedRecyclerView, invoicedRefreshBar, invoicedSwipeLayout, loadingView);
    }
    // Reports the first failing id in lookup order: if the recycler view exists but
    // invoiced_refresh_bar does not, id still holds R.id.invoiced_refresh_bar, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
