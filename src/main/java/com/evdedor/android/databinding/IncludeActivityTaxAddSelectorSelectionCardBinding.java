/*
 * Holds typed references to the views of a card-shaped tax selection layout, including a nested
 * binding for the authority-type toggles. The static bind method is the only way to build an
 * instance, since the constructor is private. bind binds the nested include first, then looks up
 * each required child by resource id in a fixed order. On the first lookup that finds nothing, it
 * turns the last tried id into a readable resource name and throws. Every reference is final and
 * set once, so the binding reflects the view tree as it stood when bind ran.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

import me.grantland.widget.AutofitTextView;

public final class IncludeActivityTaxAddSelectorSelectionCardBinding {
    /**
     * The layout root, kept as a CardView; bind casts the passed view only after every child is
     * found, so a root of another type fails with a ClassCastException rather than a missing-view
     * error.
     */
    private final CardView rootView;

    /**
     * Nested binding for the included authority-type card; its two toggle buttons are looked up
     * inside the included view, not directly under this root.
     */
    public final IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding includeTaxAddSelectorTaxAuthorityType;
    public final AutofitTextView taxAddSelectionCardClassificationLabel;
    public final TextView taxAddSelectionCardClassificationText;
    public final AutofitTextView taxAddSelectionCardCountryLabel;
    public final Spinner taxAddSelectionCardCountrySpinner;
    public final TextView taxAddSelectionCardEnterInfoLabel;
    public final AppCompatImageView taxAddSelectionCardIcon;
    public final TextView taxAddSelectionCardInfoLabel;
    public final TextView taxAddSelectionCardRequiredFieldLabel;
    public final FrameLayout taxAddSelectionCardTypeButtonWrapper;
    public final AutofitTextView taxAddSelectionCardTypeLabel;

    /**
     * Private, so instances come only from bind, which has already checked every one of these
     * views for null.
     */
    private IncludeActivityTaxAddSelectorSelectionCardBinding(CardView rootView,
            IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding includeTaxAddSelectorTaxAuthorityType,
            AutofitTextView taxAddSelectionCardClassificationLabel, TextView taxAddSelectionCardClassificationText,
            AutofitTextView taxAddSelectionCardCountryLabel, Spinner taxAddSelectionCardCountrySpinner,
            TextView taxAddSelectionCardEnterInfoLabel, AppCompatImageView taxAddSelectionCardIcon,
            TextView taxAddSelectionCardInfoLabel, TextView taxAddSelectionCardRequiredFieldLabel,
            FrameLayout taxAddSelectionCardTypeButtonWrapper, AutofitTextView taxAddSelectionCardTypeLabel) {
        this.rootView = rootView;
        this.includeTaxAddSelectorTaxAuthorityType = includeTaxAddSelectorTaxAuthorityType;
        this.taxAddSelectionCardClassificationLabel = taxAddSelectionCardClassificationLabel;
        this.taxAddSelectionCardClassificationText = taxAddSelectionCardClassificationText;
        this.taxAddSelectionCardCountryLabel = taxAddSelectionCardCountryLabel;
        this.taxAddSelectionCardCountrySpinner = taxAddSelectionCardCountrySpinner;
        this.taxAddSelectionCardEnterInfoLabel = taxAddSelectionCardEnterInfoLabel;
        this.taxAddSelectionCardIcon = taxAddSelectionCardIcon;
        this.taxAddSelectionCardInfoLabel = taxAddSelectionCardInfoLabel;
        this.taxAddSelectionCardRequiredFieldLabel = taxAddSelectionCardRequiredFieldLabel;
        this.taxAddSelectionCardTypeButtonWrapper = taxAddSelectionCardTypeButtonWrapper;
        this.taxAddSelectionCardTypeLabel = taxAddSelectionCardTypeLabel;
    }

    /**
     * Each step reassigns id before searching, so when a check fails id still names the view that
     * was missing; because the checks are nested, the first absent view ends the search and later
     * views are never tried.
     */
    public static IncludeActivityTaxAddSelectorSelectionCardBinding bind(View rootView) {
        int id = R.id.include_tax_add_selector_tax_authority_type;
        // A null result here skips straight to the throw with the include's own id, so the nested
        // bind below only runs on a found view.
        View include = ViewBindings.findChildViewById(rootView, id);
        if (include != null) {
            // This call can throw on its own, naming a toggle button id, before any of this card's
            // other views are checked.
            IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding typeBinding
                    = IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding.bind(include);

            id = R.id.tax_add_selection_card_classification_label;
            AutofitTextView classificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (classificationLabel != null) {
                id = R.id.tax_add_selection_card_classification_text;
                TextView classificationText = ViewBindings.findChildViewById(rootView, id);
                if (classificationText != null) {
                    id = R.id.tax_add_selection_card_country_label;
                    AutofitTextView countryLabel = ViewBindings.findChildViewById(rootView, id);
                    if (countryLabel != null) {
                        id = R.id.tax_add_selection_card_country_spinner;
                        Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
                        if (countrySpinner != null) {
                            id = R.id.tax_add_selection_card_enter_info_label;
                            TextView enterInfoLabel = ViewBindings.findChildViewById(rootView, id);
                            if (enterInfoLabel != null) {
                                id = R.id.tax_add_selection_card_icon;
                                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                                if (icon != null) {
                                    id = R.id.tax_add_selection_card_info_label;
                                    TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (infoLabel != null) {
                                        id = R.id.tax_add_selection_card_required_field_label;
                                        TextView requiredLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (requiredLabel != null) {
                                            id = R.id.tax_add_selection_card_type_button_wrapper;
                                            FrameLayout typeBtnWrapper = ViewBindings.findChildViewById(rootView, id);
                                            if (typeBtnWrapper != null) {
                                                id = R.id.tax_add_selection_card_type_label;
                                                AutofitTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (typeLabel != null) {
                                                    // Reached only when all eleven lookups, the include
                                                    // plus ten views, returned non-null views.
                                                    return new IncludeActivityTaxAddSelectorSelectionCardBinding((CardView) rootView,
                                                            typeBinding, classificationLabel, classificationText,
                                                            countryLabel, countrySpinner, enterInfoLabel, icon,
                                                            infoLabel, requiredLabel, typeBtnWrapper, typeLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only the country spinner is absent, id was last set to
        // R.id.tax_add_selection_card_country_spinner, so getResourceName returns its full name in
        // package:type/entry form and the message ends with it; getResourceName throws
        // Resources.NotFoundException for an id it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
