/*
 * Fills a tax payment requirement row from its view state and forwards taps on its card to a click
 * listener. The setters record which input changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views tied
 * to them. The card's click handler is attached on a full rebind and reads the current listener at
 * tap time.
 */
package com.evdedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdedor.android.R;
import com.evdedor.android.generated.callback.OnClickListener;
import com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt;
import com.evdedor.android.recruitingcampaign.TaxPaymentRequirementAdapter;
import com.evdedor.android.recruitingcampaign.models.TaxPaymentRequirementViewState;
import com.evdedor.android.recruitingcampaign.models.TaxPaymentStatus;

public class TaxPaymentRequirementItemBindingImpl extends TaxPaymentRequirementItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The placeholder icon is found by its id and placed in slot 5 of the six slots given to
        // mapBindings. It is the one bound view whose tag is not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.requirement_placeholder_icon, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    private final View.OnClickListener mCallback9;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, the
     * full-rebind bit, beside 0x1 for the view state and 0x2 for the listener.
     */
    private long mDirtyFlags = -1L;

    public TaxPaymentRequirementItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaxPaymentRequirementItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the action text, 2 the pending icon, 4 the pending text and 5 the placeholder,
        // while slots 0 and 1 hold the root and the card kept privately. The 0 means no observable
        // local fields are watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.requirementAction.setTag(null);
        this.requirementPendingIcon.setTag(null);
        this.requirementPendingText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced; 0x4 alone
                // still makes executeBindings refresh every view those bits would.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the requirementViewState variable id, 2 the clickListener one
        if (12 == variableId) {
            setRequirementViewState((TaxPaymentRequirementViewState) variable);
        }
        else if (2 == variableId) {
            setClickListener((TaxPaymentRequirementAdapter.TaxPaymentRequirementClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequirementViewState(@Nullable TaxPaymentRequirementViewState RequirementViewState) {
        this.mRequirementViewState = RequirementViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setClickListener(@Nullable TaxPaymentRequirementAdapter.TaxPaymentRequirementClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 enters neither mask in executeBindings, so a listener change alone updates
            // no view; the tap path reads mClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits for the next pass instead of having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence requirementViewStateTitleString = null;
        TaxPaymentStatus requirementViewStateTaxPaymentStatus = null;
        TaxPaymentRequirementViewState requirementViewState = mRequirementViewState;

        // 0x5 covers a view-state change (0x1) or a full rebind (0x4). After
        // setRequirementViewState on a bound row the flags are 0x1: 0x1 & 0x5 is nonzero, so the
        // text and images refresh, but 0x1 & 0x4 is zero, so the card listener is left alone. A
        // null view state passes null title and status to the views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (requirementViewState != null) {
                    requirementViewStateTitleString = requirementViewState.getTitleString();
                    requirementViewStateTaxPaymentStatus = requirementViewState.getTaxPaymentStatus();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.requirementAction, requirementViewStateTitleString);
            RecruitingCampaignBindingAdaptersKt.setTaxPaymentRequirementStatusImage(this.requirementPendingIcon, requirementViewStateTaxPaymentStatus);
            RecruitingCampaignBindingAdaptersKt.setTaxPaymentRequirementStatusText(this.requirementPendingText, requirementViewStateTaxPaymentStatus);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once into a local so the check and the call use the same listener; with none set,
        // the tap is ignored.
        TaxPaymentRequirementAdapter.TaxPaymentRequirementClickListener clickListener = mClickListener;

        boolean clickListenerNotNull = (clickListener) != (null);
        if (clickListenerNotNull) {
            clickListener.onRequirementClicked();
        }
    }
}
