/*
 * Binds a button and a CircularProgressView spinner by finding both children by id under an
 * already inflated root.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evdedor.android.R;

public final class GlobalAsyncButtonBinding {
    /**
     * Kept as a plain View and never cast, so bind accepts a root of any type as long as both
     * children are found beneath it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CircularProgressView loadingProgress;

    private GlobalAsyncButtonBinding(@NonNull View rootView, @NonNull Button actionButton,
            @NonNull CircularProgressView loadingProgress) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    public static GlobalAsyncButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is looked up first, so if both children are missing the message names
            // R.id.action_button.
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            CircularProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            return new GlobalAsyncButtonBinding(rootView, actionButton, loadingProgress);
        }
        // id still holds the lookup that failed when the break left the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
