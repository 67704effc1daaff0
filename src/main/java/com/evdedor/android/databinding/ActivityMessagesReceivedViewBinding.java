/*
 * Binds a row layout that exposes author, date and text TextViews from a LinearLayout root.
 * inflate only creates the view tree and optionally attaches it. bind performs every child lookup
 * in a fixed order and fails on the first gap.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityMessagesReceivedViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageAuthor;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  private ActivityMessagesReceivedViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageAuthor, @NonNull TextView messageDate,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageAuthor = messageAuthor;
    this.messageDate = messageDate;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesReceivedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_messages_received_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesReceivedViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sits inside this labelled block, so any null can leave it with a single break.
    // The constructor call at its end runs only when all three views were found.
    missingId: {
      id = R.id.message_author;
      TextView messageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (messageAuthor == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the current view. If the author
      // view is found but the date view is not, id stays R.id.message_date when the block is left.
      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActivityMessagesReceivedViewBinding((LinearLayout) rootView, messageAuthor,
          messageDate, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
