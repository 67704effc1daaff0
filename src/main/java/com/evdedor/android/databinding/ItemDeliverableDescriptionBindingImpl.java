/*
 * Keeps the deliverable description item in sync with a DeliverableFile in both directions.
 * executeBindings copies description, name, file URI and a hint built from the file extension into
 * the views. Two inverse listeners push each text edit back into the same object. mDirtyFlags
 * records what changed: setDeliverable sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings takes and clears the bits under the object's lock. The bits then decide which
 * view updates to run. Values therefore reach the views only after requestRebind has led to an
 * executeBindings pass.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.DeliverableFile;

import java.net.URI;

public class ItemDeliverableDescriptionBindingImpl extends ItemDeliverableDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the description layout is found by its id, into slot 5 of the array mapBindings
        // fills; slots 0 to 4 get no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliverable_description_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener deliverableDescriptionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change once the watcher is installed; with no deliverable set the
        // edit is read and dropped.
        @Override
        public void onChange() {
            // writes the edited text back to deliverable.description
            java.lang.String description = TextViewBindingAdapter.getTextString(deliverableDescriptionEditText);
            DeliverableFile deliverable = mDeliverable;
            if (deliverable != null) {
                deliverable.setDescription(description);
            }
        }
    };
    private InverseBindingListener deliverableNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to deliverable.name
            java.lang.String name = TextViewBindingAdapter.getTextString(deliverableNameEditText);
            DeliverableFile deliverable = mDeliverable;
            if (deliverable != null) {
                deliverable.setName(name);
            }
        }
    };

    /**
     * Asks mapBindings for 6 view slots, matching the indexes 0 to 5 used by the private
     * constructor.
     */
    public ItemDeliverableDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeliverableDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field, so slots 4 and 3 are the description
        // and name edit texts and 5 and 2 their layouts.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags these views carried for mapBindings so they hold no leftover value once
        // binding is set up.
        this.deliverableDescriptionEditText.setTag(null);
        this.deliverableNameEditText.setTag(null);
        this.deliverableNameLayout.setTag(null);
        this.itemDeliverableDescriptionImagePreview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first pass to bit 0x2 so the first executeBindings also installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the bit: an unset deliverable needs no separate
                // flag because the 0x3 mask already includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left, whether from setDeliverable or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of "deliverable"
        if (3 == variableId) {
            // A value that is not a DeliverableFile fails this cast with ClassCastException; null
            // is accepted.
            setDeliverable((DeliverableFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliverable(@Nullable DeliverableFile Deliverable) {
        this.mDeliverable = Deliverable;
        synchronized(this) {
            // Marks only the deliverable bit, so the next pass refreshes the text, hint and image
            // but leaves the watchers alone; for example dirty 0x1 passes the 0x3 test and fails
            // the 0x2 test.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 3 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so nothing it watches can request a rebind and
        // the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes made during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliverableDescription = null;
        java.lang.String deliverableName = null;
        URI deliverableUrl = null;
        java.lang.String deliverableExtension = null;
        com.evdedor.android.assignments.model.DeliverableFile deliverable = mDeliverable;
        java.lang.String deliverableNameLayoutAndroidStringDeliverableNameExtensionString = null;

        // With a null deliverable all four values stay null, so both fields are cleared, the image
        // gets a null URI and the hint is formatted with a null extension.
        if ((dirtyFlags & 0x3L) != 0) {
            if (deliverable != null) {
                // read deliverable.description
                deliverableDescription = deliverable.getDescription();
                // read deliverable.name
                deliverableName = deliverable.getName();
                // read deliverable.fileUri
                deliverableUrl = deliverable.getFileUri();
                // read deliverable.fileExtension
                deliverableExtension = deliverable.getFileExtension();
            }

        // read deliverableNameLayout.getResources()
        android.content.res.Resources deliverableNameLayoutGetResources = deliverableNameLayout.getResources();
        // read deliverableNameLayout.getResources().getString(R.string.deliverable_name_extension)
        java.lang.String deliverableNameLayoutAndroidStringDeliverableNameExtension = deliverableNameLayoutGetResources.getString(R.string.deliverable_name_extension);
        deliverableNameLayoutAndroidStringDeliverableNameExtensionString = java.lang.String.format(deliverableNameLayoutAndroidStringDeliverableNameExtension, deliverableExtension);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting the text triggers the text watchers; the onChange listener then writes the
            // same value back into the deliverable.
            TextViewBindingAdapter.setText(this.deliverableDescriptionEditText, deliverableDescription);
            TextViewBindingAdapter.setText(this.deliverableNameEditText, deliverableName);
            this.deliverableNameLayout.setHint(deliverableNameLayoutAndroidStringDeliverableNameExtensionString);
            com.evdedor.android.core.databinding.BIndingAdaptersKt.loadImage(this.itemDeliverableDescriptionImagePreview, deliverableUrl);
        }
        // Only a full invalidation sets bit 0x2, so the watchers are installed on the first pass
        // and after invalidateAll, not on each deliverable change.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliverableDescriptionEditText, null, null, null, deliverableDescriptionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliverableNameEditText, null, null, null, deliverableNameEditTextandroidTextAttrChanged);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliverable
        flag 1 (0x2L): null
    flag mapping end*/
}
