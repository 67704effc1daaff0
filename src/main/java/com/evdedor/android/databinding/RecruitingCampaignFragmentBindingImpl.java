/*
 * Binds the recruiting campaign screen: six nullable layout variables drive the setup, labor
 * cloud, tax payment and error cards, and four buttons route clicks back to a fragment callback.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step, derives texts,
 * counts and visibility flags, and touches only the views whose inputs changed. Clicks go through
 * small listener objects that carry a numeric id into _internalCallbackOnClick, which reads the
 * current callback at click time.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.R;
import com.evdedor.android.generated.callback.OnClickListener;

/**
 * Wires each tagged view in the layout to a typed field, holds the six variables, and recomputes
 * view state from them. Dirty bits 0x1 to 0x20 stand for the six setters in declaration order, and
 * 0x40 means a full rebind.
 */
public class RecruitingCampaignFragmentBindingImpl extends RecruitingCampaignFragmentBinding implements OnClickListener.Listener {

    /**
     * A null table is passed to mapBindings, so no included layout gets its own index range from
     * here; the toolbar include is bound by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id and stored at the slots
     * given here (20 to 29), after the tagged views in slots 0 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 20 must hold the root of the included toolbar, because the constructor passes
        // bindings[20] to GlobalToolbarMainBinding.bind.
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 21);
        sViewsWithIds.put(R.id.labor_cloud_icon, 22);
        sViewsWithIds.put(R.id.labor_cloud_requirement_complete_animation_view, 23);
        sViewsWithIds.put(R.id.labor_cloud_text_layout, 24);
        sViewsWithIds.put(R.id.tax_payment_icon, 25);
        sViewsWithIds.put(R.id.tax_payment_requirement_complete_animation_view, 26);
        sViewsWithIds.put(R.id.error_icon, 27);
        sViewsWithIds.put(R.id.error_text, 28);
        sViewsWithIds.put(R.id.loading_view, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The four click listeners are final and created once per binding, so they are attached to the
     * buttons only in a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Public entry point: mapBindings walks the root view and fills a 30-slot array, indices 0 to
     * 29, before the private constructor casts each slot to its field type.
     */
    public RecruitingCampaignFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observable local fields, which matches onFieldChange
     * having no cases.
     */
    private RecruitingCampaignFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the parameter order of the parent binding's constructor, and
        // each cast must match the view type in the layout, or the cast throws ClassCastException
        // when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.evdedor.android.core.views.GlobalLoadingView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.evdedor.android.core.views.EvdeDorLoadingView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.evdedor.android.core.views.GlobalLoadingView) bindings[4]
            , (com.evdedor.android.core.views.GlobalRefreshBar) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[21]
            , (android.widget.Button) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.evdedor.android.core.views.GlobalLoadingView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (bindings[20] != null) ? com.evdedor.android.databinding.GlobalToolbarMainBinding.bind((android.view.View) bindings[20]) : null
            );
        // Clearing the tags that mapBindings used to find the bound views leaves them free for
        // other uses; the id-only views in slots 20 to 29 are not touched.
        this.campaignSetupButton.setTag(null);
        this.campaignSetupText.setTag(null);
        this.errorCard.setTag(null);
        this.errorRetry.setTag(null);
        this.laborCloudButton.setTag(null);
        this.laborCloudCard.setTag(null);
        this.laborCloudCardLoadingView.setTag(null);
        this.laborCloudProgressText.setTag(null);
        this.laborCloudRequirementsProgress.setTag(null);
        this.laborCloudText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recruitingCampaignSetupCard.setTag(null);
        this.recruitingCampaignSetupLoading.setTag(null);
        this.refreshBar.setTag(null);
        this.taxPaymentButton.setTag(null);
        this.taxPaymentCard.setTag(null);
        this.taxPaymentCardLoadingView.setTag(null);
        this.taxPaymentProgress.setTag(null);
        this.taxPaymentProgressText.setTag(null);
        this.taxPaymentText.setTag(null);
        // Tags the root with this binding, so looking up the binding from the root view returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 4);
        // The int passed to each listener becomes the sourceId in _internalCallbackOnClick: 1 is
        // the setup button, 2 the labor cloud button, 3 the tax payment button and 4 the error
        // retry button.
        mCallback7 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Schedules the first full bind. Nothing is drawn from the variables until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40, which every mask in executeBindings includes, so the
     * next pass recomputes every view and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters on other threads. executeBindings reads and
        // clears the flags under the same lock, so a bit set during a pass is kept for the next
        // pass and not lost.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings, including right after
        // construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when the id names one of this layout's variables. A value of the wrong
        // type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        // The ids are the BR ids of the six layout variables. Any other id returns false.
        if (8 == variableId) {
            setRecruitingCampaignCompleteStatus((com.evdedor.android.recruitingcampaign.models.RequirementCompleteStatus) variable);
        }
        else if (1 == variableId) {
            setCallback((com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment.RecruitingCampaignFragmentCallback) variable);
        }
        else if (14 == variableId) {
            setTaxPaymentProgressState((com.evdedor.android.recruitingcampaign.models.TaxPaymentProgressViewState) variable);
        }
        else if (9 == variableId) {
            setRecruitingCampaignCompleteViewState((com.evdedor.android.recruitingcampaign.models.RecruitingCampaignCompleteViewState) variable);
        }
        else if (7 == variableId) {
            setLaborCloudProgressState((com.evdedor.android.recruitingcampaign.models.LaborCloudProgressViewState) variable);
        }
        else if (10 == variableId) {
            setRecruitingCampaignState((com.evdedor.android.recruitingcampaign.models.RecruitingCampaignViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecruitingCampaignCompleteStatus(@Nullable com.evdedor.android.recruitingcampaign.models.RequirementCompleteStatus RecruitingCampaignCompleteStatus) {
        // The field is written before the bit is set, so a pass that sees 0x1 also sees the new
        // value. Several setters called before the next frame merge into one executeBindings pass.
        this.mRecruitingCampaignCompleteStatus = RecruitingCampaignCompleteStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Passes the variable's BR id to property listeners on this binding, then schedules a
        // rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment.RecruitingCampaignFragmentCallback Callback) {
        // Bit 0x2 is never tested in executeBindings: the click handler reads mCallback when a
        // button is pressed, so a new callback takes effect on the next click without any view
        // update.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTaxPaymentProgressState(@Nullable com.evdedor.android.recruitingcampaign.models.TaxPaymentProgressViewState TaxPaymentProgressState) {
        // Bit 0x4 drives the tax payment card, through mask 0x44.
        this.mTaxPaymentProgressState = TaxPaymentProgressState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setRecruitingCampaignCompleteViewState(@Nullable com.evdedor.android.recruitingcampaign.models.RecruitingCampaignCompleteViewState RecruitingCampaignCompleteViewState) {
        // Bit 0x8 drives only the setup card's loading view, through mask 0x48.
        this.mRecruitingCampaignCompleteViewState = RecruitingCampaignCompleteViewState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLaborCloudProgressState(@Nullable com.evdedor.android.recruitingcampaign.models.LaborCloudProgressViewState LaborCloudProgressState) {
        // Bit 0x10 drives the labor cloud card's texts, progress and loading, through mask 0x50.
        this.mLaborCloudProgressState = LaborCloudProgressState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRecruitingCampaignState(@Nullable com.evdedor.android.recruitingcampaign.models.RecruitingCampaignViewState RecruitingCampaignState) {
        // Bit 0x20 feeds several masks (0x60, 0x61, 0x70, 0x71), because the campaign state
        // affects the setup, labor cloud, tax payment and error cards and the refresh bar.
        this.mRecruitingCampaignState = RecruitingCampaignState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable of this layout is observable, so there are no local fields to watch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied into a local and reset in one locked step, so the rest of the pass
        // works on a stable snapshot while setters may keep adding bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so every derived value in this pass comes from
        // the same object, even if a setter replaces a field meanwhile.
        com.evdedor.android.recruitingcampaign.models.RequirementCompleteStatus recruitingCampaignCompleteStatus = mRecruitingCampaignCompleteStatus;
        com.evdedor.android.recruitingcampaign.models.TaxPaymentProgressViewState taxPaymentProgressState = mTaxPaymentProgressState;
        com.evdedor.android.recruitingcampaign.models.RecruitingCampaignCompleteViewState recruitingCampaignCompleteViewState = mRecruitingCampaignCompleteViewState;
        com.evdedor.android.recruitingcampaign.models.LaborCloudProgressViewState laborCloudProgressState = mLaborCloudProgressState;
        com.evdedor.android.recruitingcampaign.models.RecruitingCampaignViewState recruitingCampaignState = mRecruitingCampaignState;
        // These defaults are what the views get when a state object is null: counts of 0, false
        // flags and null strings.
        int taxPaymentProgressStateNumRequirementsComplete = 0;
        boolean taxPaymentProgressStateTaxAndPaymentComplete = false;
        boolean taxPaymentProgressStateTaxAndPaymentStart = false;
        int taxPaymentProgressStateNumRequirements = 0;
        boolean taxPaymentProgressStateTaxAndPaymentInProgress = false;
        boolean taxPaymentProgressStateJavaLangObjectNull = false;
        java.lang.String taxPaymentTextString = null;
        boolean taxPaymentButtonVisible = false;
        java.lang.String taxPaymentButtonString = null;
        boolean recruitingCampaignCompleteViewStateJavaLangObjectNull = false;
        java.lang.String laborCloudProgressStateLaborCloudName = null;
        java.lang.Integer laborCloudProgressStateNumRequirementsComplete = null;
        java.lang.Integer laborCloudProgressStateNumRequirements = null;
        boolean laborCloudProgressStateJavaLangObjectNull = false;
        int safeUnboxLaborCloudProgressStateNumRequirementsComplete = 0;
        int safeUnboxLaborCloudProgressStateNumRequirements = 0;
        boolean laborCloudButtonVisible = false;
        boolean laborCloudProgressStateNumComplete0 = false;
        java.lang.String laborCloudButtonString = null;
        boolean recruitingCampaignStateJavaLangObjectNull = false;
        boolean recruitingCampaignStateNull = false;
        java.lang.String recruitingCampaignStateCompanyName = null;
        java.util.Date recruitingCampaignStateLastUpdatedDate = null;
        boolean recruitingCampaignCompleteStatusJavaLangObjectNull = false;
        boolean recruitingCampaignCompleteViewStateLoading = false;
        boolean recruitingCampaignStateShowTaxAccountCard = false;
        boolean taxPaymentProgressStateLoading = false;
        boolean recruitingCampaignStateLaborCloudUuidNotNull = false;
        boolean showLaborCloudProgress = false;
        boolean showCampaignSetupCard = false;
        boolean showTaxPaymentCardLoading = false;
        boolean showTaxAccountCard = false;
        boolean laborCloudUuidWithoutProgressState = false;
        boolean showLaborCloudCard = false;
        boolean showErrorCard = false;
        boolean laborCloudProgressStateLoading = false;
        boolean showLaborCloudCardLoading = false;

        // Mask 0x44 is the tax payment bit or a full rebind. With a null state the getters are
        // skipped and the defaults stand, so the text is the info string, the button is visible
        // and reads continue, and the progress views are hidden.
        if ((dirtyFlags & 0x44L) != 0) {

            if (taxPaymentProgressState != null) {
                // read component data binding
                taxPaymentProgressStateNumRequirementsComplete = taxPaymentProgressState.getNumRequirementsComplete();
                taxPaymentProgressStateTaxAndPaymentComplete = taxPaymentProgressState.getTaxAndPaymentComplete();
                taxPaymentProgressStateTaxAndPaymentStart = taxPaymentProgressState.getTaxAndPaymentStart();
                taxPaymentProgressStateNumRequirements = taxPaymentProgressState.getNumRequirements();
                taxPaymentProgressStateTaxAndPaymentInProgress = taxPaymentProgressState.getTaxAndPaymentInProgress();
            }

            // Bits from 0x80 up never come from setters. They record which side of a condition
            // this pass took, and later steps test them to decide whether a getter such as
            // getLoading is needed.
            if ((dirtyFlags & 0x44L) != 0) {
                    if(taxPaymentProgressStateTaxAndPaymentComplete) {
                                dirtyFlags |= 0x4000000L;
                    } else {
                                dirtyFlags |= 0x2000000L;
                    }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                    if(taxPaymentProgressStateTaxAndPaymentStart) {
                                dirtyFlags |= 0x4000L;
                    } else {
                                dirtyFlags |= 0x2000L;
                    }
            }

            // A non-null state sets 0x400000, which later allows getLoading to be read for the tax
            // payment loading view.
            taxPaymentProgressStateJavaLangObjectNull = taxPaymentProgressState != null;
            if ((dirtyFlags & 0x44L) != 0) {
                    if(taxPaymentProgressStateJavaLangObjectNull) {
                                dirtyFlags |= 0x400000L;
                    } else {
                                dirtyFlags |= 0x200000L;
                    }
            }

            // Example: getTaxAndPaymentComplete true gives the done text and a hidden button;
            // false gives the info text and a visible button, labelled start when
            // getTaxAndPaymentStart is true and continue otherwise.
            taxPaymentTextString = this.taxPaymentText.getResources().getString(taxPaymentProgressStateTaxAndPaymentComplete ? R.string.recruiting_campaign_tax_payment_done : R.string.recruiting_campaign_tax_payment_info);
            taxPaymentButtonVisible = !taxPaymentProgressStateTaxAndPaymentComplete;
            taxPaymentButtonString = this.taxPaymentButton.getResources().getString(taxPaymentProgressStateTaxAndPaymentStart ? R.string.recruiting_campaign_start : R.string.recruiting_campaign_continue);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Only the null check is taken here; the loading flag is read later, once 0x100000
            // shows the state is non-null.
            recruitingCampaignCompleteViewStateJavaLangObjectNull = recruitingCampaignCompleteViewState != null;
            if ((dirtyFlags & 0x48L) != 0) {
                    if(recruitingCampaignCompleteViewStateJavaLangObjectNull) {
                                dirtyFlags |= 0x100000L;
                    } else {
                                dirtyFlags |= 0x80000L;
                    }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // getNumRequirementsComplete and getNumRequirements return Integer objects, which may
            // be null even when the state itself is set.
            if (laborCloudProgressState != null) {
                // read component data binding
                laborCloudProgressStateLaborCloudName = laborCloudProgressState.getLaborCloudName();
                laborCloudProgressStateNumRequirementsComplete = laborCloudProgressState.getNumRequirementsComplete();
                laborCloudProgressStateNumRequirements = laborCloudProgressState.getNumRequirements();
            }

            laborCloudProgressStateJavaLangObjectNull = laborCloudProgressState != null;
            if ((dirtyFlags & 0x50L) != 0) {
                    if(laborCloudProgressStateJavaLangObjectNull) {
                                dirtyFlags |= 0x40000L;
                    } else {
                                dirtyFlags |= 0x20000L;
                    }
            }

            // safeUnbox turns a null Integer into 0. Example: a null progress state gives 0 of 0,
            // so the button is hidden (0 != 0 is false) and its label is start.
            safeUnboxLaborCloudProgressStateNumRequirementsComplete = androidx.databinding.ViewDataBinding.safeUnbox(laborCloudProgressStateNumRequirementsComplete);
            safeUnboxLaborCloudProgressStateNumRequirements = androidx.databinding.ViewDataBinding.safeUnbox(laborCloudProgressStateNumRequirements);
            // Example: 5 requirements with 2 complete shows the button labelled continue; 5 with 0
            // shows start; 5 with 5 hides it.
            laborCloudButtonVisible = safeUnboxLaborCloudProgressStateNumRequirements != safeUnboxLaborCloudProgressStateNumRequirementsComplete;
            laborCloudProgressStateNumComplete0 = safeUnboxLaborCloudProgressStateNumRequirementsComplete == 0;
            if ((dirtyFlags & 0x50L) != 0) {
                    if(laborCloudProgressStateNumComplete0) {
                                dirtyFlags |= 0x40000000L;
                    } else {
                                dirtyFlags |= 0x20000000L;
                    }
            }

            if (laborCloudProgressStateNumComplete0) {
                laborCloudButtonString = this.laborCloudButton.getResources().getString(R.string.recruiting_campaign_start);
            } else {
                laborCloudButtonString = this.laborCloudButton.getResources().getString(R.string.recruiting_campaign_continue);
            }
        }
        // Mask 0x71 covers the setup-complete status, the campaign state and a full rebind,
        // because the setup card depends on both variables.
        if ((dirtyFlags & 0x71L) != 0) {

            recruitingCampaignStateJavaLangObjectNull = recruitingCampaignState != null;
            // The nested masks set marker bits only for outputs that really changed: 0x70 for the
            // labor cloud and error cards, 0x61 for the setup card, 0x60 for the tax card and
            // refresh bar.
            if ((dirtyFlags & 0x70L) != 0) {
                    if(recruitingCampaignStateJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                    } else {
                                dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if(recruitingCampaignStateJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                    } else {
                                dirtyFlags |= 0x800L;
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                    if(recruitingCampaignStateJavaLangObjectNull) {
                                dirtyFlags |= 0x1000000L;
                    } else {
                                dirtyFlags |= 0x800000L;
                    }
            }

            // The company name is read only when the setup card must be redrawn and the state
            // exists; otherwise it stays null for the title adapter.
            if ((dirtyFlags & 0x61L) != 0 && recruitingCampaignState != null) {
                recruitingCampaignStateCompanyName = recruitingCampaignState.getCompanyName();
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // recruitingCampaignStateNull is the inverse of the non-null flag above and is
                // assigned only under mask 0x70, the same mask as the error card that uses it.
                recruitingCampaignStateNull = recruitingCampaignState == null;
                if ((dirtyFlags & 0x70L) != 0) {
                        if(recruitingCampaignStateNull) {
                                    dirtyFlags |= 0x10000L;
                        } else {
                                    dirtyFlags |= 0x8000L;
                        }
                }
            }
            // The date stays null when the state is null, and it is passed to setLastUpdated as
            // is.
            if ((dirtyFlags & 0x60L) != 0 && recruitingCampaignState != null) {
                recruitingCampaignStateLastUpdatedDate = recruitingCampaignState.getLastUpdatedDate();
            }
        }

        // Marker 0x1000 is set only when the campaign state is non-null under mask 0x61, so a
        // status alone, without a campaign state, never counts as present.
        recruitingCampaignCompleteStatusJavaLangObjectNull = (dirtyFlags & 0x1000L) != 0 && recruitingCampaignCompleteStatus != null;
        // Each of these getters runs only when its marker bit shows the object was non-null in
        // this pass.
        if ((dirtyFlags & 0x100000L) != 0 && recruitingCampaignCompleteViewState != null) {
            recruitingCampaignCompleteViewStateLoading = recruitingCampaignCompleteViewState.getLoading();
        }
        if ((dirtyFlags & 0x1000000L) != 0 && recruitingCampaignState != null) {
            recruitingCampaignStateShowTaxAccountCard = recruitingCampaignState.getShowTaxAccountCard();
        }
        if ((dirtyFlags & 0x400000L) != 0 && taxPaymentProgressState != null) {
            taxPaymentProgressStateLoading = taxPaymentProgressState.getLoading();
        }
        // 0x100 marks a non-null state under mask 0x70 and 0x8000 marks a state that is not null;
        // either means the labor cloud uuid has to be checked.
        if ((dirtyFlags & 0x8100L) != 0) {
            // Only the uuid's presence matters here; its value is never used by this binding.
            recruitingCampaignStateLaborCloudUuidNotNull = (recruitingCampaignState != null ? recruitingCampaignState.getLaborCloudUuid() : null) != null;
            if ((dirtyFlags & 0x8000L) != 0) {
                    if(recruitingCampaignStateLaborCloudUuidNotNull) {
                                dirtyFlags |= 0x400L;
                    } else {
                                dirtyFlags |= 0x200L;
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The labor cloud views take part only when the state exists and has a uuid. Marker
            // 0x10000000 records that case for the step below.
            showLaborCloudProgress = recruitingCampaignStateJavaLangObjectNull ? recruitingCampaignStateLaborCloudUuidNotNull : false;
            if ((dirtyFlags & 0x70L) != 0) {
                    if(showLaborCloudProgress) {
                                dirtyFlags |= 0x10000000L;
                    } else {
                                dirtyFlags |= 0x8000000L;
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Example: a non-null campaign state with a null status gives false, and the setup
            // card is hidden.
            showCampaignSetupCard = recruitingCampaignStateJavaLangObjectNull ? recruitingCampaignCompleteStatusJavaLangObjectNull : false;
        }
        // The setup loading view shows only when the view state was dirty and non-null in this
        // pass, so a stale getLoading value cannot leak through.
        if ((dirtyFlags & 0x48L) == 0 || !recruitingCampaignCompleteViewStateJavaLangObjectNull) {
            recruitingCampaignCompleteViewStateLoading = false;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The tax payment loading view takes its visibility from getLoading, or false when the
            // state is null.
            showTaxPaymentCardLoading = taxPaymentProgressStateJavaLangObjectNull ? taxPaymentProgressStateLoading : false;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            showTaxAccountCard = recruitingCampaignStateJavaLangObjectNull ? recruitingCampaignStateShowTaxAccountCard : false;
        }
        // A pass driven only by 0x20 skipped the labor cloud block, so the progress state's null
        // check is redone here whenever the campaign has a labor cloud.
        if ((dirtyFlags & 0x10000400L) != 0) {
            if ((dirtyFlags & 0x10000000L) != 0) {
                laborCloudProgressStateJavaLangObjectNull = laborCloudProgressState != null;
                if ((dirtyFlags & 0x50L) != 0) {
                        if(laborCloudProgressStateJavaLangObjectNull) {
                                    dirtyFlags |= 0x40000L;
                        } else {
                                    dirtyFlags |= 0x20000L;
                        }
                }
            }
            // Example: a state with a uuid (0x400) but a null progress state gives true, which
            // later shows the error card.
            laborCloudUuidWithoutProgressState = (dirtyFlags & 0x400L) != 0 && laborCloudProgressState == null;
        }
        // the error card shows when the campaign has a labor cloud but no labor cloud progress
        if ((dirtyFlags & 0x8000L) == 0 || !recruitingCampaignStateLaborCloudUuidNotNull) {
            // Without this reset, a true left from a pass whose uuid check failed could show the
            // error card wrongly.
            laborCloudUuidWithoutProgressState = false;
        }
        // Example: a state with a uuid and a null progress state gives a hidden labor cloud card
        // and a visible error card; a null campaign state always shows the error card.
        if ((dirtyFlags & 0x70L) != 0) {
            showLaborCloudCard = showLaborCloudProgress ? laborCloudProgressStateJavaLangObjectNull : false;
            showErrorCard = recruitingCampaignStateNull ? true : laborCloudUuidWithoutProgressState;
        }
        // Marker 0x40000 means the progress state was non-null, either from the labor cloud block
        // or from the recheck above.
        if ((dirtyFlags & 0x40000L) != 0 && laborCloudProgressState != null) {
            laborCloudProgressStateLoading = laborCloudProgressState.getLoading();
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null progress state gives false, so the labor cloud loading view uses the default.
            showLaborCloudCardLoading = laborCloudProgressStateJavaLangObjectNull ? laborCloudProgressStateLoading : false;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.campaignSetupButton.setOnClickListener(mCallback5);
            // The listener objects are created once and never change, so they are attached only in
            // a full pass (0x40) and not on every variable change.
            this.errorRetry.setOnClickListener(mCallback8);
            this.laborCloudButton.setOnClickListener(mCallback6);
            this.taxPaymentButton.setOnClickListener(mCallback7);
        }
        // Mask 0x41: the setup button changes only with the status or a full pass, while its title
        // also depends on the company name and so uses 0x61.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt.setRecruitingCampaignSetupCardButton(this.campaignSetupButton, recruitingCampaignCompleteStatus);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt.setRecruitingCampaignSetupCardTitle(this.campaignSetupText, recruitingCampaignCompleteStatus, recruitingCampaignStateCompanyName);
            // Visibility comes from showCampaignSetupCard, which needs both the campaign state and
            // the complete status to be non-null.
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.recruitingCampaignSetupCard, showCampaignSetupCard);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.errorCard, showErrorCard);
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.laborCloudCard, showLaborCloudCard);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.laborCloudButton, laborCloudButtonString);
            // The label is set even when the button is hidden, for example when every requirement
            // is complete.
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.laborCloudButton, laborCloudButtonVisible);
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibility(this.laborCloudCardLoadingView, showLaborCloudCardLoading);
            // The same two unboxed counts go to the remaining text, the progress bar and the
            // requirement text, so the three views never disagree within a pass.
            com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt.setRequirementsRemaining(this.laborCloudProgressText, safeUnboxLaborCloudProgressStateNumRequirements, safeUnboxLaborCloudProgressStateNumRequirementsComplete);
            com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt.setProgressBar(this.laborCloudRequirementsProgress, safeUnboxLaborCloudProgressStateNumRequirements, safeUnboxLaborCloudProgressStateNumRequirementsComplete);
            com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt.setLaborCloudRequirementText(this.laborCloudText, safeUnboxLaborCloudProgressStateNumRequirements, safeUnboxLaborCloudProgressStateNumRequirementsComplete, laborCloudProgressStateLaborCloudName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibility(this.recruitingCampaignSetupLoading, recruitingCampaignCompleteViewStateLoading);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            com.evdedor.android.core.databinding.BIndingAdaptersKt.setLastUpdated(this.refreshBar, recruitingCampaignStateLastUpdatedDate);
            // showTaxAccountCard is false when the campaign state is null, whatever the tax
            // payment state says.
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.taxPaymentCard, showTaxAccountCard);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPaymentButton, taxPaymentButtonString);
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.taxPaymentButton, taxPaymentButtonVisible);
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibility(this.taxPaymentCardLoadingView, showTaxPaymentCardLoading);
            // The progress bar and its text share the in-progress flag as their visibility, while
            // their counts are set in the same pass either way.
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.taxPaymentProgress, taxPaymentProgressStateTaxAndPaymentInProgress);
            com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt.setProgressBar(this.taxPaymentProgress, taxPaymentProgressStateNumRequirements, taxPaymentProgressStateNumRequirementsComplete);
            com.evdedor.android.core.databinding.BIndingAdaptersKt.setVisibilityOnBoolean(this.taxPaymentProgressText, taxPaymentProgressStateTaxAndPaymentInProgress);
            com.evdedor.android.recruitingcampaign.RecruitingCampaignBindingAdaptersKt.setRequirementsRemaining(this.taxPaymentProgressText, taxPaymentProgressStateNumRequirements, taxPaymentProgressStateNumRequirementsComplete);
            // The text was picked from string resources earlier in the pass, using the complete
            // flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPaymentText, taxPaymentTextString);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean recruitingCampainCallbackNull;
        // Read when the click happens, not at bind time, so the labor cloud callback gets the
        // latest progress state, which may be null.
        com.evdedor.android.recruitingcampaign.models.LaborCloudProgressViewState laborCloudProgressState = mLaborCloudProgressState;
        // callback != null
        boolean callbackCallbackNull = false;
        // callback
        com.evdedor.android.recruitingcampaign.RecruitingCampaignFragment.RecruitingCampaignFragmentCallback callback = mCallback;

        // The source ids are the ints given to the listeners in the constructor. With a null
        // callback every case does nothing, and an unknown id falls through without effect.
        switch(sourceId) {
            case 1: {
                callbackCallbackNull = callback != null;
                if (callbackCallbackNull) {
                    callback.onRecruitingCampaignCompleteClick();
                }
                break;
            }
            case 2: {
                // Clicking the labor cloud button passes the progress state to the callback, the
                // only case that hands over data.
                recruitingCampainCallbackNull = callback != null;

                if (recruitingCampainCallbackNull) {
                    callbackCallbackNull = callback != null;
                    if (callbackCallbackNull) {
                        callback.onLaborCloudCardClick(laborCloudProgressState);
                    }
                }
                break;
            }
            case 3: {
                callbackCallbackNull = callback != null;
                if (callbackCallbackNull) {
                    callback.onTaxPaymentCardClick();
                }
                break;
            }
            // Retry on the error card, which shows when the campaign state is null or its labor
            // cloud has no progress state.
            case 4: {
                callbackCallbackNull = callback != null;
                if (callbackCallbackNull) {
                    callback.onErrorRetryClick();
                }
                break;
            }
        }
    }
}
