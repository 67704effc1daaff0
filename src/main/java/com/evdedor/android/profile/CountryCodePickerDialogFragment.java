/*
 * Shows a country-code list inside a confirmation dialog and reports the chosen country.
 * newInstance stores the profile code, the current code and the dialog meta data (title and OK
 * text) in the arguments, and initUI reads them back to build the adapter. The listener comes from
 * the host activity in onAttach, else from the parent fragment in initUI, or from setListener. Row
 * taps only move the adapter's selection; the OK button passes the dialog and
 * adapter.getSelected() to the listener.
 */
package com.evdedor.android.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.adapters.SingleChoiceDialogAdapter;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.profile.adapters.CountryCodePickerAdapter;
import com.evdedor.android.profile.model.Country;

import timber.log.Timber;

public class CountryCodePickerDialogFragment extends ConfirmationDialogFragment implements SingleChoiceDialogAdapter.OnItemClickedListener {
    public interface DialogButtonClickedListener {

        void onPositiveClicked(Dialog dialog, Country country);
    }

    DialogButtonClickedListener listener;
    CountryCodePickerAdapter adapter;

    /**
     * Either code may be null; both reach the adapter unchanged through the argument bundle.
     */
    public static CountryCodePickerDialogFragment newInstance(final String profileCountryCode,
                                                     final String countryCode) {
        final CountryCodePickerDialogFragment fragment = new CountryCodePickerDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("profileCountryCode", profileCountryCode);
        bundle.putString("countryCode", countryCode);

        final DialogMetaData metaData = new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(0)
                .title(R.string.country_code_picker_title)
                .positive(R.string.global_dialog_ok)
                .build();
        bundle.putParcelable("meta_data", metaData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the activity doesn't implement the callback, this only logs; initUI can still pick
        // up a parent fragment.
        if (context instanceof DialogButtonClickedListener) {
            listener = (DialogButtonClickedListener) context;
        } else {
            Timber.e("Context does not implement OnItemSelectedListener");
        }
    }

    @Override
    protected MaterialDialog.Builder initUI() {
        // A listener already set by onAttach or setListener wins; the parent fragment is checked
        // only when none is set.
        if (listener == null) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof DialogButtonClickedListener) {
                listener = (DialogButtonClickedListener) fragment;
            }
        }
        final MaterialDialog.Builder builder = super.initUI();
        // With auto dismiss off, tapping OK leaves the dialog open unless the listener closes the
        // dialog it is handed.
        builder.autoDismiss(false);

        // Arguments exist only when the fragment was made through newInstance; otherwise
        // getArguments() returns null here.
        final String profileCountryCode = getArguments().getString("profileCountryCode");
        final String countryCode = getArguments().getString("countryCode");
        adapter = new CountryCodePickerAdapter(profileCountryCode, countryCode, this);
        builder.adapter(adapter, null);

        // metaData comes from the parent class; the OK button and its handler are added only when
        // its positive text is non-empty.
        if (!TextUtils.isEmpty(metaData.getPositive())) {
            builder.positiveText(metaData.getPositive()).onPositive((dialog, which) -> {
                // The listener is read from the outer instance at tap time, so a listener set
                // after the dialog was built is still used.
                if (CountryCodePickerDialogFragment.this.listener != null) {
                    CountryCodePickerDialogFragment.this.listener.onPositiveClicked(getDialog(), adapter.getSelected());
                }
            });
        }
        return builder;
    }

    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, int position) {
        // The holder is ignored; the adapter alone tracks and redraws the selected position.
        adapter.setSelectedPositionAndUpdateUI(position);
    }

    public void setListener(DialogButtonClickedListener listener) {
        this.listener = listener;
    }
}
