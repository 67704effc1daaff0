/*
 * Binds a layout whose FlowLayout root is itself the pill container, exposed as
 * fragmentSkillsPills. inflate builds the tree and hands it to bind, which makes no child lookups
 * and so has no missing-view path.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evdedor.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class GlobalSkillsLayoutBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout fragmentSkillsPills;

  private GlobalSkillsLayoutBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout fragmentSkillsPills) {
    this.rootView = rootView;
    this.fragmentSkillsPills = fragmentSkillsPills;
  }

  @NonNull
  public static GlobalSkillsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request; either way bind
    // receives the new FlowLayout.
    View root = inflater.inflate(R.layout.global_skills_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSkillsLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this explicit check is the only thing that stops a
    // null root from being cast and stored as a null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the pill container is the root, and a root that is not a FlowLayout
    // fails this cast.
    FlowLayout fragmentSkillsPills = (FlowLayout) rootView;

    return new GlobalSkillsLayoutBinding((FlowLayout) rootView, fragmentSkillsPills);
  }
}
