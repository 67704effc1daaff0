/*
 * Holds direct references to the views of the fragment_authenticaton_app layout, so callers can
 * reach them without doing their own id lookups. inflate builds the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order. If every lookup succeeds, it
 * builds the holder; otherwise it throws an exception naming the first id that was not found.
 * Every view field is final and set once by the private constructor, so a holder exists only when
 * all twelve child views were found.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentAuthenticatonAppBinding {
  /**
   * Root of the layout, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout only after all twelve lookups succeed, so a root of another type fails there
   * with ClassCastException rather than through the missing-id message.
   */
  private final ConstraintLayout rootView;

  public final TextView tfaAppTokenCodeHeadingText;

  /**
   * The only field typed as AppCompatTextView. findChildViewById returns a generic type, so the
   * assignment in bind throws ClassCastException if the view with this id is some other kind of
   * view.
   */
  public final AppCompatTextView tfaAppTokenCodeText;

  public final Button tfaAppTokenCopyCodeButton;

  public final ImageView tfaAppTokenDownloadIcon;

  public final TextView tfaAppTokenDownloadText;

  public final ImageView tfaAppTokenExternalLinkIcon;

  public final ImageButton tfaAppTokenGooglePlayButton;

  public final TextView tfaAppTokenHeader;

  public final ImageView tfaAppTokenKeyIcon;

  public final Button tfaAppTokenNextButton;

  /**
   * A ConstraintLayout nested under the root and found by its own id. It is a different object
   * from rootView, even though both have the same type.
   */
  public final ConstraintLayout tfaAppTokenWhyLayout;

  public final TextView tfaAppTokenWhyText;

  /**
   * Private, so instances come only from bind. The arguments arrive in the same order bind looks
   * them up.
   */
  private FragmentAuthenticatonAppBinding(ConstraintLayout rootView,
      TextView tfaAppTokenCodeHeadingText, AppCompatTextView tfaAppTokenCodeText,
      Button tfaAppTokenCopyCodeButton, ImageView tfaAppTokenDownloadIcon,
      TextView tfaAppTokenDownloadText, ImageView tfaAppTokenExternalLinkIcon,
      ImageButton tfaAppTokenGooglePlayButton, TextView tfaAppTokenHeader,
      ImageView tfaAppTokenKeyIcon, Button tfaAppTokenNextButton,
      ConstraintLayout tfaAppTokenWhyLayout, TextView tfaAppTokenWhyText) {
    this.rootView = rootView;
    this.tfaAppTokenCodeHeadingText = tfaAppTokenCodeHeadingText;
    this.tfaAppTokenCodeText = tfaAppTokenCodeText;
    this.tfaAppTokenCopyCodeButton = tfaAppTokenCopyCodeButton;
    this.tfaAppTokenDownloadIcon = tfaAppTokenDownloadIcon;
    this.tfaAppTokenDownloadText = tfaAppTokenDownloadText;
    this.tfaAppTokenExternalLinkIcon = tfaAppTokenExternalLinkIcon;
    this.tfaAppTokenGooglePlayButton = tfaAppTokenGooglePlayButton;
    this.tfaAppTokenHeader = tfaAppTokenHeader;
    this.tfaAppTokenKeyIcon = tfaAppTokenKeyIcon;
    this.tfaAppTokenNextButton = tfaAppTokenNextButton;
    this.tfaAppTokenWhyLayout = tfaAppTokenWhyLayout;
    this.tfaAppTokenWhyText = tfaAppTokenWhyText;
  }

  /**
   * Returns the view bind received. That is either the root inflate just created or a view the
   * caller inflated and passed to bind directly.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAuthenticatonAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps the returned view
    // as the layout's own root rather than the parent, which bind needs for its search and cast.
    // parent still supplies layout parameters during inflation. It must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_authenticaton_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAuthenticatonAppBinding bind(View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the id whose
      // lookup returned null. For example, if only the key icon is absent, the first eight lookups
      // pass and the message names tfa_app_token_key_icon.
      id = R.id.tfa_app_token_code_heading_text;
      TextView tfaAppTokenCodeHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenCodeHeadingText == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_code_text;
      AppCompatTextView tfaAppTokenCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenCodeText == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_copy_code_button;
      Button tfaAppTokenCopyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenCopyCodeButton == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_download_icon;
      ImageView tfaAppTokenDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenDownloadIcon == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_download_text;
      TextView tfaAppTokenDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenDownloadText == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_external_link_icon;
      ImageView tfaAppTokenExternalLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenExternalLinkIcon == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_google_play_button;
      ImageButton tfaAppTokenGooglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenGooglePlayButton == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_header;
      TextView tfaAppTokenHeader = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenHeader == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_key_icon;
      ImageView tfaAppTokenKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenKeyIcon == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_next_button;
      Button tfaAppTokenNextButton = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenNextButton == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_why_layout;
      ConstraintLayout tfaAppTokenWhyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenWhyLayout == null) {
        break missingId;
      }

      id = R.id.tfa_app_token_why_text;
      TextView tfaAppTokenWhyText = ViewBindings.findChildViewById(rootView, id);
      if (tfaAppTokenWhyText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The root cast is the last
      // step that can still fail.
      return new FragmentAuthenticatonAppBinding((ConstraintLayout) rootView,
          tfaAppTokenCodeHeadingText, tfaAppTokenCodeText, tfaAppTokenCopyCodeButton,
          tfaAppTokenDownloadIcon, tfaAppTokenDownloadText, tfaAppTokenExternalLinkIcon,
          tfaAppTokenGooglePlayButton, tfaAppTokenHeader, tfaAppTokenKeyIcon,
          tfaAppTokenNextButton, tfaAppTokenWhyLayout, tfaAppTokenWhyText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as the unchecked NullPointerException, so callers of bind or inflate are not forced
    // to handle it. Fix it by correcting the layout's ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
