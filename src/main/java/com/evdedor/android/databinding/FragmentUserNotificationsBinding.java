/*
 * Binds the notifications screen: a LinearLayout root whose descendants include a loading view, an
 * included toolbar, a frame, a swipe-to-refresh container, a refresh bar and a RecyclerView list.
 * bind checks the children by id in field order, wraps the toolbar in its own
 * GlobalToolbarMainBinding, and uses the root itself for userNotificationsFragmentRoot. inflate
 * creates the tree from R.layout.fragment_user_notifications and delegates to bind.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.core.views.GlobalRefreshBar;

public final class FragmentUserNotificationsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GlobalLoadingView globalLoading;

    /**
     * A nested binding rather than a view: the included toolbar gets its own binding object, so
     * its inner views are reached through this field.
     */
    @NonNull
    public final GlobalToolbarMainBinding includeToolbar;

    @NonNull
    public final FrameLayout userNotificationsFragmentFrame;

    /**
     * Always the same object as rootView, because bind assigns it by casting rather than by
     * lookup.
     */
    @NonNull
    public final LinearLayout userNotificationsFragmentRoot;

    @NonNull
    public final RecyclerView userNotificationsList;

    @NonNull
    public final GlobalRefreshBar userNotificationsRefreshBar;

    @NonNull
    public final SwipeRefreshLayout userNotificationsSwipeRefresh;

    private FragmentUserNotificationsBinding(@NonNull LinearLayout rootView,
            @NonNull GlobalLoadingView globalLoading,
            @NonNull GlobalToolbarMainBinding includeToolbar,
            @NonNull FrameLayout userNotificationsFragmentFrame,
            @NonNull LinearLayout userNotificationsFragmentRoot,
            @NonNull RecyclerView userNotificationsList,
            @NonNull GlobalRefreshBar userNotificationsRefreshBar,
            @NonNull SwipeRefreshLayout userNotificationsSwipeRefresh) {
        this.rootView = rootView;
        this.globalLoading = globalLoading;
        this.includeToolbar = includeToolbar;
        this.userNotificationsFragmentFrame = userNotificationsFragmentFrame;
        this.userNotificationsFragmentRoot = userNotificationsFragmentRoot;
        this.userNotificationsList = userNotificationsList;
        this.userNotificationsRefreshBar = userNotificationsRefreshBar;
        this.userNotificationsSwipeRefresh = userNotificationsSwipeRefresh;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. Attaching with addView afterwards keeps the bound view as
        // the inflated root, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserNotificationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.global_loading;
            GlobalLoadingView globalLoading = ViewBindings.findChildViewById(rootView, id);
            if (globalLoading == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // The include is found as a plain View first, so its absence is reported with
            // R.id.include_toolbar like any other missing view.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // GlobalToolbarMainBinding.bind runs before the lookups below, and id is not updated
            // for it. Any failure it raises therefore comes from that nested call, not from the
            // break path here.
            GlobalToolbarMainBinding binding_includeToolbar = GlobalToolbarMainBinding.bind(includeToolbar);

            id = R.id.user_notifications_fragment_frame;
            FrameLayout userNotificationsFragmentFrame = ViewBindings.findChildViewById(rootView, id);
            if (userNotificationsFragmentFrame == null) {
                break missingId;
            }

            // This field is filled by casting the root rather than by a lookup, so it needs no id
            // check. If the root is not a LinearLayout, the cast throws ClassCastException before
            // the list, refresh bar and swipe container are looked up.
            LinearLayout userNotificationsFragmentRoot = (LinearLayout) rootView;

            id = R.id.user_notifications_list;
            RecyclerView userNotificationsList = ViewBindings.findChildViewById(rootView, id);
            if (userNotificationsList == null) {
                break missingId;
            }

            id = R.id.user_notifications_refresh_bar;
            GlobalRefreshBar userNotificationsRefreshBar = ViewBindings.findChildViewById(rootView, id);
            if (userNotificationsRefreshBar == null) {
                break missingId;
            }

            id = R.id.user_notifications_swipe_refresh;
            SwipeRefreshLayout userNotificationsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (userNotificationsSwipeRefresh == null) {
                break missingId;
            }

            return new FragmentUserNotificationsBinding((LinearLayout) rootView, globalLoading,
                    binding_includeToolbar, userNotificationsFragmentFrame,
                    userNotificationsFragmentRoot, userNotificationsList, userNotificationsRefreshBar,
                    userNotificationsSwipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
