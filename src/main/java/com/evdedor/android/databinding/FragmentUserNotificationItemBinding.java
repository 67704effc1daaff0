/*
 * Binds a notification list item whose root is a CardView holding content text, time text and a
 * divider. bind finds the three children by id and throws a NullPointerException naming the first
 * one missing. inflate creates the item from R.layout.fragment_user_notification_item and binds
 * it.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentUserNotificationItemBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView userNotificationContent;

    /**
     * Typed as a plain View, so any widget carrying this id satisfies the lookup.
     */
    @NonNull
    public final View userNotificationDivider;

    @NonNull
    public final TextView userNotificationTime;

    private FragmentUserNotificationItemBinding(@NonNull CardView rootView,
            @NonNull TextView userNotificationContent, @NonNull View userNotificationDivider,
            @NonNull TextView userNotificationTime) {
        this.rootView = rootView;
        this.userNotificationContent = userNotificationContent;
        this.userNotificationDivider = userNotificationDivider;
        this.userNotificationTime = userNotificationTime;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is the card itself. If attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_user_notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserNotificationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.user_notification_content;
            TextView userNotificationContent = ViewBindings.findChildViewById(rootView, id);
            if (userNotificationContent == null) {
                break missingId;
            }

            id = R.id.user_notification_divider;
            View userNotificationDivider = ViewBindings.findChildViewById(rootView, id);
            if (userNotificationDivider == null) {
                break missingId;
            }

            id = R.id.user_notification_time;
            TextView userNotificationTime = ViewBindings.findChildViewById(rootView, id);
            if (userNotificationTime == null) {
                break missingId;
            }

            // Casting rootView to CardView here means a root of another type throws
            // ClassCastException even when all three children exist.
            return new FragmentUserNotificationItemBinding((CardView) rootView,
                    userNotificationContent, userNotificationDivider, userNotificationTime);
        }
        // Reached via break with id left at the failed lookup. For example, it is
        // R.id.user_notification_time when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
