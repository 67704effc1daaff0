/*
 * Binds an alert card whose CardView root carries an icon and body text. Only bind is provided, so
 * the card must already be inflated elsewhere and its root passed in.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FundsFragmentAlertNotificationCardBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, obtained by casting the root rather than by an id lookup.
     */
    @NonNull
    public final CardView alertNotificationCard;

    @NonNull
    public final TextView body;

    @NonNull
    public final AppCompatImageView icon;

    private FundsFragmentAlertNotificationCardBinding(@NonNull CardView rootView,
            @NonNull CardView alertNotificationCard, @NonNull TextView body,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.alertNotificationCard = alertNotificationCard;
        this.body = body;
        this.icon = icon;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FundsFragmentAlertNotificationCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs first, so a root that is not a CardView throws ClassCastException
            // before body or icon is checked.
            CardView alertNotificationCard = (CardView) rootView;

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new FundsFragmentAlertNotificationCardBinding((CardView) rootView,
                    alertNotificationCard, body, icon);
        }
        // Only R.id.body or R.id.icon can be reported here, since the card field needs no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
