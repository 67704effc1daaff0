/*
 * Binds the views of the activity_web_view layout to typed fields: the loading view, an included
 * toolbar wrapped in its own GlobalToolbarMainBinding, and a WebView. Either inflate overload
 * inflates the layout and calls bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing. A returned holder therefore has all fields
 * non-null.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

public final class ActivityWebViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * Nested holder for the included toolbar, made by GlobalToolbarMainBinding.bind on the view with
   * id include_global_toolbar.
   */
  @NonNull
  public final GlobalToolbarMainBinding includeGlobalToolbar;

  @NonNull
  public final WebView webViewActivityWebview;

  /**
   * The same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout webviewActivityRoot;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalLoadingView globalLoading,
      @NonNull GlobalToolbarMainBinding includeGlobalToolbar,
      @NonNull WebView webViewActivityWebview, @NonNull LinearLayout webviewActivityRoot) {
    this.rootView = rootView;
    this.globalLoading = globalLoading;
    this.includeGlobalToolbar = includeGlobalToolbar;
    this.webViewActivityWebview = webViewActivityWebview;
    this.webviewActivityRoot = webviewActivityRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view; the parent only supplies layout
    // params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A break leaves this block for the throw, with id still set to the lookup that failed. For
    // example, a missing web_view_activity_webview leaves id at that resource after the first two
    // lookups pass.
    missingId: {
      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include_global_toolbar;
      // Kept as a plain View because only the nested binding, built on the next line, is stored.
      View includeGlobalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeGlobalToolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_includeGlobalToolbar = GlobalToolbarMainBinding.bind(includeGlobalToolbar);

      id = R.id.web_view_activity_webview;
      WebView webViewActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (webViewActivityWebview == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast instead of looked up; a non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout webviewActivityRoot = (LinearLayout) rootView;

      return new ActivityWebViewBinding((LinearLayout) rootView, globalLoading,
          binding_includeGlobalToolbar, webViewActivityWebview, webviewActivityRoot);
    }
    // The message names the missing view, e.g.
    // "com.evdedor.android:id/web_view_activity_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
