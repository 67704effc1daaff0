/*
 * Binds one labor cloud requirement row. A view state supplies the action text, the pending and
 * failed texts, and which status icons are visible, and a click listener receives clicks on the
 * card. Setters record the change in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those flags, derives one boolean per CriterionStatus case
 * from the view state's status, and pushes texts and visibilities to the views. Card clicks go
 * through mCallback1 to _internalCallbackOnClick, which hands the current view state to the
 * current listener.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.R;

public class LaborCloudRequirementItemBindingImpl extends LaborCloudRequirementItemBinding implements com.evdedor.android.generated.callback.OnClickListener.Listener {

    /**
     * Maps the placeholder icon's layout id to slot 10 of the array that mapBindings fills; it is
     * the only mapped view whose tag the constructor does not clear.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.requirement_placeholder_icon, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The card that receives the click callback; the base class has no field for it, so this class
     * keeps its own reference.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Created once in the constructor with source id 1 and reused on every pass, so rebinding
     * never builds a new click listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so the object reports pending bindings even before the
     * constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LaborCloudRequirementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indices 0 to 10, from the root view; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LaborCloudRequirementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none registered, onFieldChange never
        // has a change to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping is finished at this point, so the tags that mapBindings used to locate these
        // views are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.requirementAction.setTag(null);
        this.requirementCompleteIcon.setTag(null);
        this.requirementFailedIcon.setTag(null);
        this.requirementFailedText.setTag(null);
        this.requirementPendingIcon.setTag(null);
        this.requirementPendingText.setTag(null);
        this.requirementReviewIcon.setTag(null);
        this.requirementTodoIcon.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.evdedor.android.generated.callback.OnClickListener(this, 1);
        // The first pass caused by this call attaches mCallback1 to the card, which is why the
        // callback is created just before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped. The
                // 0x4 bit alone passes every 0x5 test and the 0x4 test in executeBindings, so the
                // whole layout is rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass of executeBindings clears the flags, and
            // again after any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 2 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (12 == variableId) {
            setRequirementViewState((com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState) variable);
        }
        else if (2 == variableId) {
            setClickListener((com.evdedor.android.recruitingcampaign.LaborCloudRequirementsAdapter.LaborCloudRequirementClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequirementViewState(@Nullable com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState RequirementViewState) {
        // The field is written before the flag is set, so the pass that sees 0x1 reads the new
        // state. A null state is accepted: the next pass gives every text null and every
        // visibility adapter false.
        this.mRequirementViewState = RequirementViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.evdedor.android.recruitingcampaign.LaborCloudRequirementsAdapter.LaborCloudRequirementClickListener ClickListener) {
        // executeBindings tests no mask that contains 0x2, so a new listener changes no view; the
        // listener is read only when a click arrives.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null or false. With a null view state they stay that way,
        // because all five status comparisons against null are false.
        java.lang.CharSequence requirementViewStateActionNameString = null;
        com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState requirementViewState = mRequirementViewState;
        com.evdedor.android.laborcloud.model.CriterionStatus requirementViewStateStatus = null;
        boolean requirementViewStatePending = false;
        boolean requirementViewStateFailed = false;
        boolean requirementViewStateNotCompleted = false;
        java.lang.String requirementViewStatePending1 = null;
        boolean requirementViewStatePending1Visible = false;
        boolean requirementViewStateFailedVisible = false;
        boolean requirementViewStateExpired = false;
        boolean requirementViewStateCompleted = false;
        java.lang.String requirementViewStateFailed1 = null;
        boolean requirementViewStateReview = false;

        // The 0x5 mask covers a new view state (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                if (requirementViewState != null) {
                    // read requirementViewState.actionNameString
                    requirementViewStateActionNameString = requirementViewState.getActionNameString();
                    // read requirementViewState.pending
                    requirementViewStatePending1 = requirementViewState.getPending();
                    // read requirementViewState.failed
                    requirementViewStateFailed1 = requirementViewState.getFailed();
                    // read requirementViewState.status
                    requirementViewStateStatus = requirementViewState.getStatus();
                }

                // read requirementViewState.status == CriterionStatus.FAILED
                requirementViewStateFailed = (requirementViewStateStatus) == (com.evdedor.android.laborcloud.model.CriterionStatus.FAILED);
                // read requirementViewState.status == CriterionStatus.NOT_COMPLETED
                requirementViewStateNotCompleted = (requirementViewStateStatus) == (com.evdedor.android.laborcloud.model.CriterionStatus.NOT_COMPLETED);
                // read requirementViewState.status == CriterionStatus.PENDING
                requirementViewStatePending = (requirementViewStateStatus) == (com.evdedor.android.laborcloud.model.CriterionStatus.PENDING);
                // read requirementViewState.status == CriterionStatus.COMPLETED
                requirementViewStateCompleted = (requirementViewStateStatus) == (com.evdedor.android.laborcloud.model.CriterionStatus.COMPLETED);
                // read requirementViewState.status == CriterionStatus.REVIEW
                requirementViewStateReview = (requirementViewStateStatus) == (com.evdedor.android.laborcloud.model.CriterionStatus.REVIEW);
            // Records in the local flags whether the status was FAILED (0x10) or not (0x8); only
            // the 0x8 case runs the EXPIRED test. For EXPIRED, the FAILED test is false, 0x8 is
            // set, EXPIRED is true and the failed views show. For FAILED, 0x10 skips that test,
            // since the failed views show either way.
            if((dirtyFlags & 0x5L) != 0) {
                if(requirementViewStateFailed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Makes the same branch record for PENDING: 0x40 when pending, 0x20 otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(requirementViewStatePending) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
                // read requirementViewState.status == CriterionStatus.EXPIRED
                requirementViewStateExpired = (requirementViewStateStatus) == (com.evdedor.android.laborcloud.model.CriterionStatus.EXPIRED);
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                // read (requirementViewState.status == CriterionStatus.PENDING) || (requirementViewState.status == CriterionStatus.REVIEW) ? true : false
                requirementViewStatePending1Visible = ((requirementViewStatePending) ? (true) : (requirementViewStateReview)) ? true : false;
                // read (requirementViewState.status == CriterionStatus.FAILED) || (requirementViewState.status == CriterionStatus.EXPIRED) ? true : false
                requirementViewStateFailedVisible = ((requirementViewStateFailed) ? (true) : (requirementViewStateExpired)) ? true : false;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only on a full invalidation, because the callback object never changes;
                // neither setter re-attaches it.
                this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementAction, requirementViewStateActionNameString);
                com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.requirementCompleteIcon, requirementViewStateCompleted);
                // The failed icon and the failed text share one flag, which is true for FAILED or
                // EXPIRED.
                com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.requirementFailedIcon, requirementViewStateFailedVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementFailedText, requirementViewStateFailed1);
                com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.requirementFailedText, requirementViewStateFailedVisible);
                com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.requirementPendingIcon, requirementViewStatePending);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementPendingText, requirementViewStatePending1);
                // The pending text shows for PENDING or REVIEW, while the pending icon above shows
                // only for PENDING. With REVIEW, the text sits beside the review icon instead.
                com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.requirementPendingText, requirementViewStatePending1Visible);
                com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.requirementReviewIcon, requirementViewStateReview);
                com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.requirementTodoIcon, requirementViewStateNotCompleted);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.evdedor.android.recruitingcampaign.LaborCloudRequirementsAdapter.LaborCloudRequirementClickListener clickListener = mClickListener;
        // requirementViewState
        com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState requirementViewState = mRequirementViewState;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Fields are copied to locals first, so the null check and the call use the same listener
        // even if a setter runs in between. sourceId is not consulted because mCallback1 is the
        // only callback.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            // The view state is passed as it is, null included; with no listener set, the click is
            // simply dropped.
            clickListener.onRequirementClicked(requirementViewState);
        }
    }
}
