/*
 * Binds the two toggle buttons of the authority-type card, checking the business button first and
 * then the individual one, and throws with the id of whichever is missing first; the root is cast
 * to CardView only once both are found.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding {
    private final CardView rootView;

    public final ToggleButton taxAddSelectionTogglebtBusiness;
    public final ToggleButton taxAddSelectionTogglebtIndividual;

    private IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding(CardView rootView,
            ToggleButton taxAddSelectionTogglebtBusiness, ToggleButton taxAddSelectionTogglebtIndividual) {
        this.rootView = rootView;
        this.taxAddSelectionTogglebtBusiness = taxAddSelectionTogglebtBusiness;
        this.taxAddSelectionTogglebtIndividual = taxAddSelectionTogglebtIndividual;
    }

    /**
     * Called directly or from the selection card's bind, where the view passed in is the included
     * card found there, so a failure here surfaces through that caller.
     */
    public static IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding bind(View rootView) {
        int id = R.id.tax_add_selection_togglebt_business;
        ToggleButton business = ViewBindings.findChildViewById(rootView, id);
        if (business != null) {
            id = R.id.tax_add_selection_togglebt_individual;
            ToggleButton individual = ViewBindings.findChildViewById(rootView, id);
            if (individual != null) {
                return new IncludeActivityTaxAddSelectorTaxAuthorityTypeBinding((CardView) rootView,
                        business, individual);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
