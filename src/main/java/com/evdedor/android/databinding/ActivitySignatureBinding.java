/*
 * Binds the signature layout to typed, final references for the drawing pad, a separator, a terms
 * text and an included toolbar. Both inflate overloads end in bind, which looks up each id in
 * field order and either returns a fully populated binding or throws, naming the first id it could
 * not find.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.evdedor.android.R;

public final class ActivitySignatureBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SignaturePad signatureActivityPad;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View signatureActivitySeparator;

  @NonNull
  public final TextView signatureActivityTerms;

  /**
   * Nested binding built from the included toolbar's root view.
   */
  @NonNull
  public final GlobalToolbarMainBinding toolbarLayout;

  private ActivitySignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull SignaturePad signatureActivityPad, @NonNull View signatureActivitySeparator,
      @NonNull TextView signatureActivityTerms, @NonNull GlobalToolbarMainBinding toolbarLayout) {
    this.rootView = rootView;
    this.signatureActivityPad = signatureActivityPad;
    this.signatureActivitySeparator = signatureActivitySeparator;
    this.signatureActivityTerms = signatureActivityTerms;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only supplies layout params. Attaching happens
    // on the next line, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.signature_activity_pad;
      SignaturePad signatureActivityPad = ViewBindings.findChildViewById(rootView, id);
      if (signatureActivityPad == null) {
        break missingId;
      }

      id = R.id.signature_activity_separator;
      View signatureActivitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (signatureActivitySeparator == null) {
        break missingId;
      }

      id = R.id.signature_activity_terms;
      TextView signatureActivityTerms = ViewBindings.findChildViewById(rootView, id);
      if (signatureActivityTerms == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Inner toolbar views are resolved by the nested binding's bind.
      GlobalToolbarMainBinding binding_toolbarLayout = GlobalToolbarMainBinding.bind(toolbarLayout);

      return new ActivitySignatureBinding((RelativeLayout) rootView, signatureActivityPad,
          signatureActivitySeparator, signatureActivityTerms, binding_toolbarLayout);
    }
    // For example, if the pad is missing, the message names signature_activity_pad and no later id
    // is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
