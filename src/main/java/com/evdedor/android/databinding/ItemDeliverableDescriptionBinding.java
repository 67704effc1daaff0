/*
 * Holds direct references to the views of the deliverable description item: two text inputs with
 * their layouts and an image preview. It also holds the DeliverableFile they show as a bindable
 * variable. Callers get an instance through inflate, which passes the item_deliverable_description
 * layout to the data binding library. A concrete subclass stores the variable and refreshes the
 * views in setDeliverable, while getDeliverable only returns what was last stored.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.assignments.model.DeliverableFile;

public abstract class ItemDeliverableDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText deliverableDescriptionEditText;

  @NonNull
  public final TextInputLayout deliverableDescriptionLayout;

  @NonNull
  public final TextInputEditText deliverableNameEditText;

  @NonNull
  public final TextInputLayout deliverableNameLayout;

  @NonNull
  public final ImageView itemDeliverableDescriptionImagePreview;

  /**
   * The last DeliverableFile passed to setDeliverable; it is null until one is set, and the edit
   * fields write user input back into it only while it is non-null.
   */
  @Bindable
  protected DeliverableFile mDeliverable;

  /**
   * Receives view references the subclass has already located; _localFieldCount is how many
   * observable fields the superclass should track, and the subclass shown passes 0.
   */
  protected ItemDeliverableDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText deliverableDescriptionEditText, TextInputLayout deliverableDescriptionLayout,
      TextInputEditText deliverableNameEditText, TextInputLayout deliverableNameLayout,
      ImageView itemDeliverableDescriptionImagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverableDescriptionEditText = deliverableDescriptionEditText;
    this.deliverableDescriptionLayout = deliverableDescriptionLayout;
    this.deliverableNameEditText = deliverableNameEditText;
    this.deliverableNameLayout = deliverableNameLayout;
    this.itemDeliverableDescriptionImagePreview = itemDeliverableDescriptionImagePreview;
  }

  /**
   * Abstract so the implementing class can both store the value and schedule a rebind; assigning
   * mDeliverable directly would leave the views showing old data.
   */
  public abstract void setDeliverable(@Nullable DeliverableFile deliverable);

  @Nullable
  public DeliverableFile getDeliverable() {
    return mDeliverable;
  }

  @NonNull
  public static ItemDeliverableDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component, which stays null unless one was
    // registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliverableDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast without a check, so this relies on item_deliverable_description being the
    // layout that maps to this binding type.
    return ViewDataBinding.<ItemDeliverableDescriptionBinding>inflateInternal(inflater, R.layout.item_deliverable_description, root, attachToRoot, component);
  }
}
