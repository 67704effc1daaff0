/*
 * Binds a label whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root. inflate adds the label views to parent and then calls bind on
 * parent, which looks up the icon, status and type views by id among parent's children.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentTalentPoolRequirementsLabelBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView talentPoolRequirementsIcon;

  @NonNull
  public final TextView talentPoolRequirementsStatus;

  @NonNull
  public final TextView talentPoolRequirementsType;

  private FragmentTalentPoolRequirementsLabelBinding(@NonNull View rootView,
      @NonNull ImageView talentPoolRequirementsIcon,
      @NonNull TextView talentPoolRequirementsStatus, @NonNull TextView talentPoolRequirementsType) {
    this.rootView = rootView;
    this.talentPoolRequirementsIcon = talentPoolRequirementsIcon;
    this.talentPoolRequirementsStatus = talentPoolRequirementsStatus;
    this.talentPoolRequirementsType = talentPoolRequirementsType;
  }

  @NonNull
  public static FragmentTalentPoolRequirementsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here: the views are added to it directly, and bind later searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView step follows.
    inflater.inflate(R.layout.fragment_talent_pool_requirements_label, parent);
    // Lookups cover all of parent's children, so if parent already holds a view with one of these
    // ids, the one under the earliest child is returned.
    return bind(parent);
  }

  @NonNull
  public static FragmentTalentPoolRequirementsLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.talent_pool_requirements_icon;
      ImageView talentPoolRequirementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolRequirementsIcon == null) {
        break missingId;
      }

      id = R.id.talent_pool_requirements_status;
      TextView talentPoolRequirementsStatus = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolRequirementsStatus == null) {
        break missingId;
      }

      id = R.id.talent_pool_requirements_type;
      TextView talentPoolRequirementsType = ViewBindings.findChildViewById(rootView, id);
      if (talentPoolRequirementsType == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new FragmentTalentPoolRequirementsLabelBinding(rootView, talentPoolRequirementsIcon,
          talentPoolRequirementsStatus, talentPoolRequirementsType);
    }
    // Also reached if the root is not a ViewGroup, since every lookup then returns null and the
    // first id, talent_pool_requirements_icon, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
