/*
 * Wraps the delivery-choice card of the tax info screen: a check box, two radio options, a radio
 * group, three text views and a save button. bind casts the root to CardView before any lookup,
 * then checks eight children in a fixed order and throws, naming the first one that is missing.
 * The card field is never searched for. It is the root itself, so taxInfo1099Card and the private
 * rootView refer to the same view.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityTaxInfoDeliveryBinding {
    private final CardView rootView;

    /**
     * Same object as rootView, because bind passes root for both constructor parameters.
     */
    public final CardView taxInfo1099Card;
    public final CheckBox taxInfo1099CheckBox;
    public final TextView taxInfo1099DisclaimerText;
    public final RadioButton taxInfo1099ElectronicOption;
    public final TextView taxInfo1099Info;
    public final RadioButton taxInfo1099PaperOption;
    public final RadioGroup taxInfo1099RadioGroup;
    public final Button taxInfo1099SaveAndContinue;
    public final TextView taxInfo1099Title;

    private IncludeActivityTaxInfoDeliveryBinding(CardView rootView, CardView taxInfo1099Card,
            CheckBox taxInfo1099CheckBox, TextView taxInfo1099DisclaimerText,
            RadioButton taxInfo1099ElectronicOption, TextView taxInfo1099Info, RadioButton taxInfo1099PaperOption,
            RadioGroup taxInfo1099RadioGroup, Button taxInfo1099SaveAndContinue, TextView taxInfo1099Title) {
        this.rootView = rootView;
        this.taxInfo1099Card = taxInfo1099Card;
        this.taxInfo1099CheckBox = taxInfo1099CheckBox;
        this.taxInfo1099DisclaimerText = taxInfo1099DisclaimerText;
        this.taxInfo1099ElectronicOption = taxInfo1099ElectronicOption;
        this.taxInfo1099Info = taxInfo1099Info;
        this.taxInfo1099PaperOption = taxInfo1099PaperOption;
        this.taxInfo1099RadioGroup = taxInfo1099RadioGroup;
        this.taxInfo1099SaveAndContinue = taxInfo1099SaveAndContinue;
        this.taxInfo1099Title = taxInfo1099Title;
    }

    public static IncludeActivityTaxInfoDeliveryBinding bind(View rootView) {
        int id;
        // The cast comes before every lookup here, unlike the other bindings, so a root that is
        // not a CardView throws ClassCastException even when every child is present.
        CardView root = (CardView) rootView;

        // The order runs check box, disclaimer, electronic option, info, paper option, radio
        // group, save button, title; reordering it changes which id is reported when several views
        // are missing.
        id = R.id.tax_info_1099_check_box;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.tax_info_1099_disclaimer_text;
            TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText != null) {
                id = R.id.tax_info_1099_electronic_option;
                RadioButton electronic = ViewBindings.findChildViewById(rootView, id);
                if (electronic != null) {
                    id = R.id.tax_info_1099_info;
                    TextView info = ViewBindings.findChildViewById(rootView, id);
                    if (info != null) {
                        id = R.id.tax_info_1099_paper_option;
                        RadioButton paper = ViewBindings.findChildViewById(rootView, id);
                        if (paper != null) {
                            id = R.id.tax_info_1099_radio_group;
                            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
                            if (radioGroup != null) {
                                id = R.id.tax_info_1099_save_and_continue;
                                Button saveAndContinue = ViewBindings.findChildViewById(rootView, id);
                                if (saveAndContinue != null) {
                                    id = R.id.tax_info_1099_title;
                                    TextView title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new IncludeActivityTaxInfoDeliveryBinding(root, root, checkBox,
                                                disclaimerText, electronic, info, paper, radioGroup,
                                                saveAndContinue, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned; for example, if only the title is missing, seven checks
        // pass and the message ends with the resource name of tax_info_1099_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
