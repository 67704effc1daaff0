/*
 * Binds a notification card: a CardView root with an icon, a dismiss image, and title and body
 * text. bind treats the root as the card itself, then resolves the four children by id. It throws
 * a NullPointerException naming the first id not found.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class GlobalAutoWithdrawNotificationCardBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView autoWithdrawSetupCard;

    @NonNull
    public final TextView body;

    /**
     * A second AppCompatImageView alongside icon. The two are told apart only by their ids,
     * R.id.dismiss and R.id.icon.
     */
    @NonNull
    public final AppCompatImageView dismiss;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    private GlobalAutoWithdrawNotificationCardBinding(@NonNull CardView rootView,
            @NonNull CardView autoWithdrawSetupCard, @NonNull TextView body,
            @NonNull AppCompatImageView dismiss, @NonNull AppCompatImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.autoWithdrawSetupCard = autoWithdrawSetupCard;
        this.body = body;
        this.dismiss = dismiss;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalAutoWithdrawNotificationCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The card field is the root itself, so this cast comes before any lookup, and a
            // non-CardView root fails with ClassCastException at once.
            CardView autoWithdrawSetupCard = (CardView) rootView;

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            // dismiss is checked before icon, so if both are missing the message names
            // R.id.dismiss.
            id = R.id.dismiss;
            AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast a second time here for the root field, so both fields refer to the
            // same CardView.
            return new GlobalAutoWithdrawNotificationCardBinding((CardView) rootView,
                    autoWithdrawSetupCard, body, dismiss, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
