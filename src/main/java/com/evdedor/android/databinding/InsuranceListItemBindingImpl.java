/*
 * Keeps the row in sync with insuranceData using a dirty-flag bitmask. setInsuranceData stores the
 * value, marks bit 0x1 and asks for a rebind; invalidateAll marks 0x2. executeBindings later takes
 * and clears the bits under the object's lock and, if either is set, reads type and provider from
 * the data and writes them to the two bound texts. coverage is located once at construction and
 * not touched again.
 */
package com.evdedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.R;

/**
 * Binds insuranceData into the row: the view tagged binding_1 shows the insurance type and the one
 * tagged binding_2 the provider. coverage is found by its id and filled by the adapter.
 */
public class InsuranceListItemBindingImpl extends InsuranceListItemBinding  {

    /**
     * Maps a view id to its slot in the bindings array, so mapBindings can place coverage, which
     * has an id but no binding tag, at index 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public InsuranceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 mapped views: the root (0), the two bound texts (1, 2) and coverage (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private InsuranceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable field is watched, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings used to find these views, so they hold no leftover
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so later bind calls on the same view return it.
        setRootTag(root);
        // Forces a first full bind; this also replaces the all-ones starting value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding untouched and return false, so callers can tell the
        // variable was not accepted.
        boolean variableSet = true;
        // 5 is the binding id of "insuranceData".
        if (5 == variableId) {
            setInsuranceData((com.evdedor.android.profile.model.Insurance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsuranceData(@Nullable com.evdedor.android.profile.model.Insurance InsuranceData) {
        this.mInsuranceData = InsuranceData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the binding know that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observable fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives mid-bind
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdedor.android.profile.model.Insurance insuranceData = mInsuranceData;
        java.lang.String insuranceDataType = null;
        java.lang.String insuranceDataProvider = null;

        // 0x3 covers both bits: after setInsuranceData alone the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data both strings stay null and both texts are set from null.
                if (insuranceData != null) {
                    // read insuranceData.type
                    insuranceDataType = insuranceData.getType();
                    // read insuranceData.provider
                    insuranceDataProvider = insuranceData.getProvider();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, insuranceDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, insuranceDataProvider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insuranceData
        flag 1 (0x2L): null
    flag mapping end*/
}
