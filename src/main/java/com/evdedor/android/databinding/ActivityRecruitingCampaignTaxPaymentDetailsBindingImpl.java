/*
 * Implements the tax payment details binding: it maps the inflated views into its base class's
 * fields, tracks which inputs changed in a bit mask, and applies only the affected view updates
 * when the framework runs executeBindings. Setting the view state toggles the visibility of the
 * error card and the requirement list. Setting the callback changes no view, because the retry
 * button's single click listener forwards to whatever callback is stored when the click happens.
 * Bit 0x1 marks the view state, 0x2 the callback and 0x4 a full invalidation, and mDirtyFlags is
 * only read or written under the object's lock.
 */
package com.evdedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedor.android.R;
import com.evdedor.android.core.databinding.BIndingAdaptersKt;
import com.evdedor.android.generated.callback.OnClickListener;
import com.evdedor.android.recruitingcampaign.models.TaxPaymentDetailsViewState;

public class ActivityRecruitingCampaignTaxPaymentDetailsBindingImpl extends ActivityRecruitingCampaignTaxPaymentDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are looked up by ID. Slots 0–3 of the bindings
        // array hold the root and the three views the layout tags for binding, and mapBindings
        // finds those by their tags, which is why the constructor clears their tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tax_payment_details_toolbar, 4);
        sViewsWithIds.put(R.id.tax_payment_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.tax_payment_details_scroll, 6);
        sViewsWithIds.put(R.id.tax_payment_details_layout, 7);
        sViewsWithIds.put(R.id.error_icon, 8);
        sViewsWithIds.put(R.id.error_text, 9);
        sViewsWithIds.put(R.id.tax_payment_loading_view, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // holder for flag invalidation
    private long mDirtyFlags = -1L;

    public ActivityRecruitingCampaignTaxPaymentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 11 covers slots 0 through 10, so the highest index in sViewsWithIds
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecruitingCampaignTaxPaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base class expects. Slot 4 holds the included toolbar,
        // which is wrapped in its own binding, or left null if mapBindings found no view there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , bindings[4] != null ? GlobalToolbarMainBinding.bind((android.view.View) bindings[4]) : null
            , (com.evdedor.android.core.views.EvdeDorLoadingView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.errorRetry.setTag(null);
        this.taxPaymentDetailsErrorCard.setTag(null);
        this.taxPaymentDetailsParent.setTag(null);
        this.taxPaymentRequirementRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings pass attaches the click listener and computes
        // visibility even before any variable is set. With a null view state, that pass gives the
        // error card true and the list false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every binding branch tests 0x4 (0x4 & 0x5 is nonzero),
                // so bits 0x1 and 0x2 add nothing once it is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including the initial -1 from the field
            // initializer, which stands until the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false so the caller can tell the variable does not belong
        // to this layout. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (13 == variableId) {
            setTaxPaymentDetailsViewState((com.evdedor.android.recruitingcampaign.models.TaxPaymentDetailsViewState) variable);
        }
        else if (1 == variableId) {
            setCallback((com.evdedor.android.recruitingcampaign.TaxPaymentDetailsActivity.TaxPaymentDetailsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaxPaymentDetailsViewState(@Nullable com.evdedor.android.recruitingcampaign.models.TaxPaymentDetailsViewState TaxPaymentDetailsViewState) {
        this.mTaxPaymentDetailsViewState = TaxPaymentDetailsViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.evdedor.android.recruitingcampaign.TaxPaymentDetailsActivity.TaxPaymentDetailsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is set and a rebind requested, yet executeBindings has no branch for it. After
        // only setCallback the mask is 0x2, and both 0x2 & 0x5 and 0x2 & 0x4 are zero, so that
        // pass changes nothing.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxPaymentDetailsViewState taxPaymentDetailsViewState = mTaxPaymentDetailsViewState;
        boolean taxPaymentDetailsViewStateJavaLangObjectNull = false;
        boolean taxPaymentDetailsViewStateJavaLangObjectNotNull = false;

        // Mask 0x5 matches a view-state change (0x1) or a full invalidation (0x4); the callback
        // bit 0x2 is excluded.
        if ((dirtyFlags & 0x5L) != 0) {
                // read taxPaymentDetailsViewState != null
                taxPaymentDetailsViewStateJavaLangObjectNotNull = (taxPaymentDetailsViewState) != (null);
                // read taxPaymentDetailsViewState == null
                taxPaymentDetailsViewStateJavaLangObjectNull = (taxPaymentDetailsViewState) == (null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation, not on every pass, because it
            // never changes.
            this.errorRetry.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the error card shows while no view state is set, the requirement list once one is
            BIndingAdaptersKt.setVisibilityOnBoolean(this.taxPaymentDetailsErrorCard, taxPaymentDetailsViewStateJavaLangObjectNull);
            // The two booleans are always opposites, so exactly one of the two views receives true
            // on each pass.
            BIndingAdaptersKt.setVisibilityOnBoolean(this.taxPaymentRequirementRecycler, taxPaymentDetailsViewStateJavaLangObjectNotNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.evdedor.android.recruitingcampaign.TaxPaymentDetailsActivity.TaxPaymentDetailsCallback callback = mCallback;



        // The callback is copied to a local before the check, so a concurrent setCallback(null)
        // cannot clear it between the check and the call. With no callback set, the click is
        // ignored.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onErrorRetryClick();
        }
    }
}
