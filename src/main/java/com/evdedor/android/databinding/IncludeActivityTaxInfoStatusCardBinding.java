/*
 * Binds the status card: an action text, a disclaimer, an icon and a status text, checked in that
 * order, with the card field set to the root itself. The first missing child ends the search and
 * is named in the thrown exception.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class IncludeActivityTaxInfoStatusCardBinding {
    private final CardView rootView;

    public final TextView taxInfoStatusAction;
    /**
     * Not looked up: bind passes the root for this parameter, so it is the same object as
     * rootView.
     */
    public final CardView taxInfoStatusCard;
    public final TextView taxInfoStatusDisclaimer;
    public final ImageView taxInfoStatusIcon;
    public final TextView taxInfoStatusText;

    private IncludeActivityTaxInfoStatusCardBinding(CardView rootView, TextView taxInfoStatusAction,
            CardView taxInfoStatusCard, TextView taxInfoStatusDisclaimer, ImageView taxInfoStatusIcon,
            TextView taxInfoStatusText) {
        this.rootView = rootView;
        this.taxInfoStatusAction = taxInfoStatusAction;
        this.taxInfoStatusCard = taxInfoStatusCard;
        this.taxInfoStatusDisclaimer = taxInfoStatusDisclaimer;
        this.taxInfoStatusIcon = taxInfoStatusIcon;
        this.taxInfoStatusText = taxInfoStatusText;
    }

    public static IncludeActivityTaxInfoStatusCardBinding bind(View rootView) {
        int id;
        id = R.id.tax_info_status_action;
        TextView action = ViewBindings.findChildViewById(rootView, id);
        if (action != null) {
            // The cast happens only after the action view is found, so a non-CardView root with no
            // action view reports the missing action id instead of a ClassCastException.
            CardView root = (CardView) rootView;
            id = R.id.tax_info_status_disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
            if (disclaimer != null) {
                id = R.id.tax_info_status_icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.tax_info_status_text;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        // root fills both the rootView and taxInfoStatusCard slots.
                        return new IncludeActivityTaxInfoStatusCardBinding(root, action, root, disclaimer, icon, text);
                    }
                }
            }
        }
        // If the action view is absent, id still holds R.id.tax_info_status_action, the only id
        // set so far, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
