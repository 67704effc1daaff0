/*
 * Binds the messages screen's layout to typed fields: the compose field, send button, message
 * list, loading view and included toolbar. inflate builds the tree from R.layout.activity_messages
 * and hands its root to bind. bind checks each id in turn and builds the toolbar's nested binding.
 * If any view is missing, bind throws with that view's resource name instead of returning a
 * binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;

/**
 * The constructor is private, so every instance comes from bind with all fields set.
 */
public final class ActivityMessagesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText composeField;

  @NonNull
  public final GlobalLoadingView globalLoading;

  /**
   * A nested binding for the included toolbar; its children are reached through
   * GlobalToolbarMainBinding's fields.
   */
  @NonNull
  public final GlobalToolbarMainBinding includeToolbar;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final LinearLayout messagesView;

  @NonNull
  public final ImageView sendButton;

  private ActivityMessagesBinding(@NonNull FrameLayout rootView, @NonNull EditText composeField,
      @NonNull GlobalLoadingView globalLoading, @NonNull GlobalToolbarMainBinding includeToolbar,
      @NonNull RecyclerView messagesRecyclerView, @NonNull LinearLayout messagesView,
      @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.composeField = composeField;
    this.globalLoading = globalLoading;
    this.includeToolbar = includeToolbar;
    this.messagesRecyclerView = messagesRecyclerView;
    this.messagesView = messagesView;
    this.sendButton = sendButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order.
    missingId: {
      id = R.id.compose_field;
      EditText composeField = ViewBindings.findChildViewById(rootView, id);
      if (composeField == null) {
        break missingId;
      }

      id = R.id.global_loading;
      GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalLoading == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A missing child inside the toolbar layout fails here in GlobalToolbarMainBinding.bind,
      // before messages_recycler_view is checked.
      GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

      id = R.id.messages_recycler_view;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.messages_view;
      LinearLayout messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException, even though every lookup succeeded.
      return new ActivityMessagesBinding((FrameLayout) rootView, composeField, globalLoading,
          binding_includeToolbar, messagesRecyclerView, messagesView, sendButton);
    }
    // Example: if send_button is the only missing view, id still holds R.id.send_button, so the
    // message ends in <package>:id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
