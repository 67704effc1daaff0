/*
 * Binds a notification card whose CardView root carries an icon, a title and body text. bind
 * resolves the three children by id and is the only way to build an instance, so the card view
 * must be inflated elsewhere and passed in.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FundsFragmentFastfundsNotificationCardBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView body;

    /**
     * Refers to the root view itself, filled by a cast in bind rather than by a lookup.
     */
    @NonNull
    public final CardView fastfundsNotificationCard;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    private FundsFragmentFastfundsNotificationCardBinding(@NonNull CardView rootView,
            @NonNull TextView body, @NonNull CardView fastfundsNotificationCard,
            @NonNull AppCompatImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.fastfundsNotificationCard = fastfundsNotificationCard;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FundsFragmentFastfundsNotificationCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            // The cast sits between lookups. With a non-CardView root, a missing body is still
            // reported first, but a missing icon or title is masked by the ClassCastException
            // thrown here.
            CardView fastfundsNotificationCard = (CardView) rootView;

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The last check: once title is found, every constructor argument is known to be
            // non-null.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FundsFragmentFastfundsNotificationCardBinding((CardView) rootView, body,
                    fastfundsNotificationCard, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
