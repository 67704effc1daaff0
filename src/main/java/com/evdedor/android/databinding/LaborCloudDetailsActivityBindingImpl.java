/*
 * Binds the labor cloud details screen to a LaborCloudDetailsViewState and routes two button
 * clicks to a LaborCloudDetailsCallback. Setters record bits in mDirtyFlags: 0x1 for the view
 * state, 0x2 for the callback, and 0x4 from invalidateAll. They then request a rebind.
 * executeBindings takes the bits under the lock, attaches the click listeners only on a full
 * invalidation, and recomputes title, description and card visibility when the state or a full
 * invalidation is pending. Clicks arrive in _internalCallbackOnClick with a source id and are
 * forwarded to whatever callback is stored at that moment.
 */
package com.evdedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdedor.android.R;
import com.evdedor.android.core.databinding.BIndingAdaptersKt;
import com.evdedor.android.recruitingcampaign.LaborCloudDetailsActivity;
import com.evdedor.android.recruitingcampaign.models.LaborCloudDetailsViewState;

public class LaborCloudDetailsActivityBindingImpl extends LaborCloudDetailsActivityBinding implements com.evdedor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 14 are located by these ids; slots 0 to 6 get no entry here and are the views
        // whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labor_cloud_details_toolbar, 7);
        sViewsWithIds.put(R.id.labor_cloud_swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.labor_cloud_details_scroll, 9);
        sViewsWithIds.put(R.id.labor_cloud_details_layout, 10);
        sViewsWithIds.put(R.id.error_icon, 11);
        sViewsWithIds.put(R.id.error_text, 12);
        sViewsWithIds.put(R.id.labor_cloud_requirement_recycler, 13);
        sViewsWithIds.put(R.id.labor_cloud_loading_view, 14);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;

    public LaborCloudDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 15 slots, covering indexes 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LaborCloudDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is wrapped in a GlobalToolbarMainBinding instead of being cast to a view, and
        // stays null if mapBindings left that slot empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.evdedor.android.core.views.ExpandableTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , bindings[7] != null ? com.evdedor.android.databinding.GlobalToolbarMainBinding.bind((android.view.View) bindings[7]) : null
            , (com.evdedor.android.core.views.EvdeDorLoadingView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        // Clears the tags only on the views in slots 0 to 6, which had no id entry in the static
        // table.
        this.errorRetry.setTag(null);
        this.laborCloudDescriptionCard.setTag(null);
        this.laborCloudDescriptionDetailed.setTag(null);
        this.laborCloudDescriptionHelp.setTag(null);
        this.laborCloudDescriptionTitle.setTag(null);
        this.laborCloudDetailsErrorCard.setTag(null);
        this.laborCloudDetailsParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.evdedor.android.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.evdedor.android.generated.callback.OnClickListener(this, 2);
        // The first pass gets only bit 0x4, which the 0x5 mask also covers, so listeners, texts
        // and visibility are all set once even before a state arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits, so any pending state or callback bit is folded into the
                // full refresh that 0x4 implies.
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
        // 6 is the binding id of "laborCloudDetailsViewState", 1 the one of "callback"
        if (6 == variableId) {
            // A value of the wrong type fails the cast with ClassCastException; null is passed
            // through.
            setLaborCloudDetailsViewState((com.evdedor.android.recruitingcampaign.models.LaborCloudDetailsViewState) variable);
        }
        else if (1 == variableId) {
            setCallback((com.evdedor.android.recruitingcampaign.LaborCloudDetailsActivity.LaborCloudDetailsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaborCloudDetailsViewState(@Nullable LaborCloudDetailsViewState LaborCloudDetailsViewState) {
        this.mLaborCloudDetailsViewState = LaborCloudDetailsViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable LaborCloudDetailsActivity.LaborCloudDetailsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so a callback change alone leads to a
            // pass that updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together means setters called during the pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdedor.android.recruitingcampaign.models.LaborCloudDetailsViewState laborCloudDetailsViewState = mLaborCloudDetailsViewState;
        java.lang.String laborCloudDetailsViewStateDescription = null;
        java.lang.String laborCloudDetailsViewStateLaborCloudName = null;
        java.lang.String laborCloudDescriptionTitleAndroidStringLaborCloudDetailsTitleLaborCloudDetailsViewStateCompanyNameLaborCloudDetailsViewStateLaborCloudName = null;
        java.lang.String laborCloudDetailsViewStateCompanyName = null;
        boolean laborCloudDetailsViewStateJavaLangObjectNull = false;
        boolean laborCloudDetailsViewStateJavaLangObjectNotNull = false;

        // Runs for bit 0x1 or 0x4; a callback-only change, dirty 0x2, skips it because 0x2 & 0x5
        // is 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state the three strings stay null and are still passed to the title
                // format, while the null check below picks the error card.
                if (laborCloudDetailsViewState != null) {
                    // read laborCloudDetailsViewState.description
                    laborCloudDetailsViewStateDescription = laborCloudDetailsViewState.getDescription();
                    // read laborCloudDetailsViewState.laborCloudName
                    laborCloudDetailsViewStateLaborCloudName = laborCloudDetailsViewState.getLaborCloudName();
                    // read laborCloudDetailsViewState.companyName
                    laborCloudDetailsViewStateCompanyName = laborCloudDetailsViewState.getCompanyName();
                }


                // read laborCloudDetailsViewState == null
                laborCloudDetailsViewStateJavaLangObjectNull = (laborCloudDetailsViewState) == (null);


                // read laborCloudDetailsViewState != null
                laborCloudDetailsViewStateJavaLangObjectNotNull = (laborCloudDetailsViewState) != (null);

            // read laborCloudDescriptionTitle.getResources()
            android.content.res.Resources laborCloudDescriptionTitleGetResources = laborCloudDescriptionTitle.getResources();
            // read laborCloudDescriptionTitle.getResources().getString(R.string.labor_cloud_details_title, laborCloudDetailsViewState.companyName, laborCloudDetailsViewState.laborCloudName)
            laborCloudDescriptionTitleAndroidStringLaborCloudDetailsTitleLaborCloudDetailsViewStateCompanyNameLaborCloudDetailsViewStateLaborCloudName = laborCloudDescriptionTitleGetResources.getString(R.string.labor_cloud_details_title, laborCloudDetailsViewStateCompanyName, laborCloudDetailsViewStateLaborCloudName);
        }
        // Listeners are attached only on a full invalidation because they read the callback at
        // click time and need no refresh when it changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.errorRetry.setOnClickListener(mCallback3);
            this.laborCloudDescriptionHelp.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The two cards get opposite booleans, so for a state S the description card gets true
            // and the error card false, and for null the reverse.
            BIndingAdaptersKt.setVisibilityOnBoolean(this.laborCloudDescriptionCard, laborCloudDetailsViewStateJavaLangObjectNotNull);
            this.laborCloudDescriptionDetailed.setText(laborCloudDetailsViewStateDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.laborCloudDescriptionTitle, laborCloudDescriptionTitleAndroidStringLaborCloudDetailsTitleLaborCloudDetailsViewStateCompanyNameLaborCloudDetailsViewStateLaborCloudName);
            BIndingAdaptersKt.setVisibilityOnBoolean(this.laborCloudDetailsErrorCard, laborCloudDetailsViewStateJavaLangObjectNull);
        }
    }
    /**
     * Reads mCallback once into a local so a callback cleared between the null check and the call
     * cannot cause a NullPointerException; an unknown source id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.evdedor.android.recruitingcampaign.LaborCloudDetailsActivity.LaborCloudDetailsCallback callback1 = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull1 = false;
        switch(sourceId) {
            case 1: {

                // With no callback set the help click is ignored.
                callbackJavaLangObjectNull1 = (callback1) != (null);
                if (callbackJavaLangObjectNull1) {


                    // callback.onHelpClick()
                    callback1.onHelpClick();
                }
                break;
            }
            case 2: {

                // With no callback set the retry click is ignored.
                callbackJavaLangObjectNull = (callback1) != (null);
                if (callbackJavaLangObjectNull) {


                    // callback.onErrorRetryClick()
                    callback1.onErrorRetryClick();
                }
                break;
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): laborCloudDetailsViewState
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
