/*
 * Wraps an empty-state layout with a LinearLayout root, an ImageView and a TextView, so callers
 * reach them as fields instead of repeated lookups. inflate builds the view tree and hands its
 * root to bind. bind resolves each child by id and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class ActivityMessagesEmptyViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messagesEmptyImage;

  @NonNull
  public final TextView messagesEmptyMessage;

  private ActivityMessagesEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView messagesEmptyImage, @NonNull TextView messagesEmptyMessage) {
    this.rootView = rootView;
    this.messagesEmptyImage = messagesEmptyImage;
    this.messagesEmptyMessage = messagesEmptyMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true, the inflater would return the
    // parent rather than the inflated root, and bind needs the root. Passing parent still lets the
    // root's layout attributes be turned into layout params.
    View root = inflater.inflate(R.layout.activity_messages_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.messages_empty_image;
      ImageView messagesEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (messagesEmptyImage == null) {
        break missingId;
      }

      id = R.id.messages_empty_message;
      TextView messagesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (messagesEmptyMessage == null) {
        break missingId;
      }

      return new ActivityMessagesEmptyViewBinding((LinearLayout) rootView, messagesEmptyImage,
          messagesEmptyMessage);
    }
    // This is reached only through a break, while id still holds the lookup that came back null.
    // For example, a missing text view yields a message ending in id/messages_empty_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
