/*
 * Binds a row layout whose LinearLayout root holds date and text views, an error label, a retry
 * label and a CircularProgressView spinner. Callers get an instance from inflate, which creates
 * the tree and passes it to bind, or from bind directly on a view tree that already exists. bind
 * checks the five children in the order the fields are listed and stops at the first one that is
 * absent.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evdedor.android.R;

public final class ActivityMessagesSentViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final CircularProgressView messageLoadingSpinner;

  @NonNull
  public final TextView messageRetry;

  @NonNull
  public final TextView messageText;

  private ActivityMessagesSentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageDate, @NonNull TextView messageError,
      @NonNull CircularProgressView messageLoadingSpinner, @NonNull TextView messageRetry,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageDate = messageDate;
    this.messageError = messageError;
    this.messageLoadingSpinner = messageLoadingSpinner;
    this.messageRetry = messageRetry;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesSentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, and the attach happens just
    // below. This keeps root as the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_messages_sent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesSentViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_error;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.message_loading_spinner;
      // findChildViewById returns the type of the variable it is assigned to. A view under this id
      // that is not a CircularProgressView would therefore fail here with ClassCastException, not
      // with a null.
      CircularProgressView messageLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (messageLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.message_retry;
      TextView messageRetry = ViewBindings.findChildViewById(rootView, id);
      if (messageRetry == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Control reaches this line only when all five lookups returned views, so none of the
      // @NonNull fields is null.
      return new ActivityMessagesSentViewBinding((LinearLayout) rootView, messageDate, messageError,
          messageLoadingSpinner, messageRetry, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
