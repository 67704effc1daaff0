/*
 * Holds direct references to the views of the recovery-codes layout, so callers avoid repeated id
 * lookups. inflate builds the view tree from R.layout.fragment_tfa_recovery_codes and passes its
 * root to bind. bind resolves eleven child views by id in a fixed order. It then either constructs
 * the binding or throws, naming the first id it could not find. All references are final and set
 * once in the private constructor, so an instance only exists once every field is non-null.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class FragmentTfaRecoveryCodesBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
     * other type fails with ClassCastException, but only after all child lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its name, this is found as a child of the root by its own id, like the other views,
     * and is not the root itself.
     */
    @NonNull
    public final ScrollView tfaRecoveryCodeRoot;

    @NonNull
    public final TextView tfaRecoveryCodesCopy;

    @NonNull
    public final TextView tfaRecoveryCodesDownload;

    @NonNull
    public final TextView tfaRecoveryCodesHeader;

    @NonNull
    public final TextView tfaRecoveryCodesInfo;

    @NonNull
    public final ImageView tfaRecoveryCodesInfoIcon;

    @NonNull
    public final TextView tfaRecoveryCodesLeft;

    @NonNull
    public final Button tfaRecoveryCodesNext;

    @NonNull
    public final TextView tfaRecoveryCodesRight;

    @NonNull
    public final TextView tfaRecoveryCodesSubHeader;

    @NonNull
    public final ImageView tfaRecoveryCodesSubHeaderIcon;

    /**
     * Private, so every instance comes from bind, which has already checked that no argument is
     * null.
     */
    private FragmentTfaRecoveryCodesBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView tfaRecoveryCodeRoot, @NonNull TextView tfaRecoveryCodesCopy,
            @NonNull TextView tfaRecoveryCodesDownload, @NonNull TextView tfaRecoveryCodesHeader,
            @NonNull TextView tfaRecoveryCodesInfo, @NonNull ImageView tfaRecoveryCodesInfoIcon,
            @NonNull TextView tfaRecoveryCodesLeft, @NonNull Button tfaRecoveryCodesNext,
            @NonNull TextView tfaRecoveryCodesRight, @NonNull TextView tfaRecoveryCodesSubHeader,
            @NonNull ImageView tfaRecoveryCodesSubHeaderIcon) {
        this.rootView = rootView;
        this.tfaRecoveryCodeRoot = tfaRecoveryCodeRoot;
        this.tfaRecoveryCodesCopy = tfaRecoveryCodesCopy;
        this.tfaRecoveryCodesDownload = tfaRecoveryCodesDownload;
        this.tfaRecoveryCodesHeader = tfaRecoveryCodesHeader;
        this.tfaRecoveryCodesInfo = tfaRecoveryCodesInfo;
        this.tfaRecoveryCodesInfoIcon = tfaRecoveryCodesInfoIcon;
        this.tfaRecoveryCodesLeft = tfaRecoveryCodesLeft;
        this.tfaRecoveryCodesNext = tfaRecoveryCodesNext;
        this.tfaRecoveryCodesRight = tfaRecoveryCodesRight;
        this.tfaRecoveryCodesSubHeader = tfaRecoveryCodesSubHeader;
        this.tfaRecoveryCodesSubHeaderIcon = tfaRecoveryCodesSubHeaderIcon;
    }

    /**
     * Returns the same view that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static FragmentTfaRecoveryCodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own top view,
        // while passing parent still lets it build layout params. Attaching is done separately
        // below, so the root handed to bind is always the inflated view and never the parent.
        View root = inflater.inflate(R.layout.fragment_tfa_recovery_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in the order below and stops at the first one that is absent.
     */
    @NonNull
    public static FragmentTfaRecoveryCodesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it still names the view that was not found,
        // which the error message at the end relies on.
        int id;
        missingId: {
            // Each step sets id before its lookup, so the order of these steps decides which id
            // gets reported. For example, if copy is found but download is absent, id is left at
            // R.id.tfa_recovery_codes_download when the break exits the block.
            id = R.id.tfa_recovery_code_root;
            ScrollView tfaRecoveryCodeRoot = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodeRoot == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_copy;
            TextView tfaRecoveryCodesCopy = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesCopy == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_download;
            TextView tfaRecoveryCodesDownload = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesDownload == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_header;
            TextView tfaRecoveryCodesHeader = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesHeader == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_info;
            TextView tfaRecoveryCodesInfo = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesInfo == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_info_icon;
            ImageView tfaRecoveryCodesInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesInfoIcon == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_left;
            TextView tfaRecoveryCodesLeft = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesLeft == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_next;
            Button tfaRecoveryCodesNext = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesNext == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_right;
            TextView tfaRecoveryCodesRight = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesRight == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_sub_header;
            TextView tfaRecoveryCodesSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesSubHeader == null) {
                break missingId;
            }

            id = R.id.tfa_recovery_codes_sub_header_icon;
            ImageView tfaRecoveryCodesSubHeaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (tfaRecoveryCodesSubHeaderIcon == null) {
                break missingId;
            }

            // Reached only when all eleven lookups have returned non-null views.
            return new FragmentTfaRecoveryCodesBinding((LinearLayout) rootView, tfaRecoveryCodeRoot,
                    tfaRecoveryCodesCopy, tfaRecoveryCodesDownload, tfaRecoveryCodesHeader,
                    tfaRecoveryCodesInfo, tfaRecoveryCodesInfoIcon, tfaRecoveryCodesLeft,
                    tfaRecoveryCodesNext, tfaRecoveryCodesRight, tfaRecoveryCodesSubHeader,
                    tfaRecoveryCodesSubHeaderIcon);
        }
        // getResourceName yields the package:type/entry form, so the message names the missing
        // view's id as declared in resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
