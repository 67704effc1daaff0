/*
 * Concrete binding for the requirement row, driven by one dirty-flag word. setRequirement sets bit
 * 0x1 and invalidateAll sets 0x2, and each asks for a rebind. executeBindings takes and clears the
 * flags under the object lock. If either bit was set, it passes the TextView and the current
 * Requirement to setRequirementSpannableTextView. There are no observable fields, so only the
 * setter or a full invalidation triggers that call.
 */
package com.evdedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeleteAccountRequirementListItemBindingImpl extends DeleteAccountRequirementListItemBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings collects the two views through their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeleteAccountRequirementListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: index 0 receives the root ConstraintLayout and index 1 the
        // requirement TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DeleteAccountRequirementListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.requirementText.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings calls the adapter even if no Requirement was
        // ever set, passing null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the initial all-ones value and any pending 0x1 bit. The
                // 0x3 mask in executeBindings still fires on 0x2 alone, so the current value is
                // applied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the same id that setRequirement passes to notifyPropertyChanged. Any other id is
        // ignored and reported as false.
        if (11 == variableId) {
            setRequirement((com.evdedor.android.deleteaccount.model.Requirement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequirement(@Nullable com.evdedor.android.deleteaccount.model.Requirement Requirement) {
        this.mRequirement = Requirement;
        synchronized(this) {
            // Example: flags are 0x2 after construction and become 0x3 here. executeBindings then
            // sees 0x3 & 0x3 = 0x3, calls the adapter once, and leaves the flags at 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the binding was built with zero local fields, so field
        // changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets its bit in
            // the fresh word and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken, so the adapter gets the newest value even
        // if it changed after the setter that caused this pass.
        com.evdedor.android.deleteaccount.model.Requirement requirement = mRequirement;

        if ((dirtyFlags & 0x3L) != 0) {
            com.evdedor.android.deleteaccount.adapter.DeleteAccountBinderAdapterKt.setRequirementSpannableTextView(this.requirementText, requirement);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requirement
        flag 1 (0x2L): null
    flag mapping end*/
}
