/*
 * Binds the fragment_assignment_details_deliverable_view layout, whose root is a RelativeLayout,
 * to typed references for ten child views: a divider, image views, frame containers, text views, a
 * context button, an animated check mark and an upload progress bar. inflate creates the tree and
 * forwards it to bind. bind resolves the ten IDs in a fixed nested order and either constructs the
 * holder or throws a NullPointerException naming the first ID that is absent. The fields are
 * written once in the constructor and never change afterwards.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentAssignmentDetailsDeliverableViewBinding {
    /**
     * Typed only as View, so the layout may use any view class for this divider.
     */
    public final View deliverableDivider;
    public final ImageView deliverableFragmentAsset;
    public final ImageView deliverableFragmentAssetIcon;
    public final FrameLayout deliverableFragmentAssetIconContainer;
    private final RelativeLayout rootView;
    public final TextView viewDeliverablesAction;
    /**
     * Typed as GifImageView from the pl.droidsonroids.gif library, so the layout must declare that
     * class, or a subclass of it, for this ID.
     */
    public final GifImageView viewDeliverablesCheckMark;
    public final ImageButton viewDeliverablesContextButton;
    /**
     * FrameLayout that holds the context area; it is looked up separately from the ImageButton
     * field viewDeliverablesContextButton, so both IDs must exist.
     */
    public final FrameLayout viewDeliverablesContextContainer;
    public final TextView viewDeliverablesName;
    public final ProgressBar viewDeliverablesUploading;

    /**
     * Only bind calls this, and only after all ten lookups have succeeded. The arguments are
     * positional, and several share a type (two ImageViews, two FrameLayouts, two TextViews), so a
     * swapped argument would still compile.
     */
    private FragmentAssignmentDetailsDeliverableViewBinding(RelativeLayout rootView, View deliverableDivider, ImageView deliverableFragmentAsset, ImageView deliverableFragmentAssetIcon, FrameLayout deliverableFragmentAssetIconContainer, TextView viewDeliverablesAction, GifImageView viewDeliverablesCheckMark, ImageButton viewDeliverablesContextButton, FrameLayout viewDeliverablesContextContainer, TextView viewDeliverablesName, ProgressBar viewDeliverablesUploading) {
        this.rootView = rootView;
        this.deliverableDivider = deliverableDivider;
        this.deliverableFragmentAsset = deliverableFragmentAsset;
        this.deliverableFragmentAssetIcon = deliverableFragmentAssetIcon;
        this.deliverableFragmentAssetIconContainer = deliverableFragmentAssetIconContainer;
        this.viewDeliverablesAction = viewDeliverablesAction;
        this.viewDeliverablesCheckMark = viewDeliverablesCheckMark;
        this.viewDeliverablesContextButton = viewDeliverablesContextButton;
        this.viewDeliverablesContextContainer = viewDeliverablesContextContainer;
        this.viewDeliverablesName = viewDeliverablesName;
        this.viewDeliverablesUploading = viewDeliverablesUploading;
    }

    /**
     * Inflates with attachToRoot false and then adds the root manually when asked. A null parent
     * is acceptable only while attachToParent is false.
     */
    public static FragmentAssignmentDetailsDeliverableViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_assignment_details_deliverable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested in field order, from the divider down to the uploading bar. The method
     * stops at the first absent view, so later IDs are never queried once one is missing.
     */
    public static FragmentAssignmentDetailsDeliverableViewBinding bind(View rootView) {
        int id = R.id.deliverable_divider;
        // findChildViewById searches below rootView for the given ID and returns null when no
        // match exists. That null is what drives the else branches below.
        View deliverableDivider = ViewBindings.findChildViewById(rootView, id);
        if (deliverableDivider != null) {
            int id2 = R.id.deliverable_fragment_asset;
            ImageView deliverableFragmentAsset = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (deliverableFragmentAsset != null) {
                int id3 = R.id.deliverable_fragment_asset_icon;
                ImageView deliverableFragmentAssetIcon = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (deliverableFragmentAssetIcon != null) {
                    int id4 = R.id.deliverable_fragment_asset_icon_container;
                    FrameLayout deliverableFragmentAssetIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (deliverableFragmentAssetIconContainer != null) {
                        int id5 = R.id.view_deliverables_action;
                        TextView viewDeliverablesAction = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (viewDeliverablesAction != null) {
                            int id6 = R.id.view_deliverables_check_mark;
                            // The cast to GifImageView runs before the null check, so a plain
                            // ImageView with this ID throws ClassCastException rather than the
                            // missing-view error.
                            GifImageView viewDeliverablesCheckMark = (GifImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (viewDeliverablesCheckMark != null) {
                                int id7 = R.id.view_deliverables_context_button;
                                ImageButton viewDeliverablesContextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id7);
                                if (viewDeliverablesContextButton != null) {
                                    int id8 = R.id.view_deliverables_context_container;
                                    FrameLayout viewDeliverablesContextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (viewDeliverablesContextContainer != null) {
                                        int id9 = R.id.view_deliverables_name;
                                        TextView viewDeliverablesName = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (viewDeliverablesName != null) {
                                            int id10 = R.id.view_deliverables_uploading;
                                            ProgressBar viewDeliverablesUploading = (ProgressBar) ViewBindings.findChildViewById(rootView, id10);
                                            if (viewDeliverablesUploading != null) {
                                                // rootView is cast to RelativeLayout only at this
                                                // point, after all children are found, so a root of
                                                // another class fails here even when every child
                                                // exists.
                                                return new FragmentAssignmentDetailsDeliverableViewBinding((RelativeLayout) rootView, deliverableDivider, deliverableFragmentAsset, deliverableFragmentAssetIcon, deliverableFragmentAssetIconContainer, viewDeliverablesAction, viewDeliverablesCheckMark, viewDeliverablesContextButton, viewDeliverablesContextContainer, viewDeliverablesName, viewDeliverablesUploading);
                                            }
                                            // As the nesting unwinds, id records the innermost
                                            // failing lookup. For example, if the first six views
                                            // exist but the context button does not, id becomes
                                            // id7 and the message names
                                            // view_deliverables_context_button.
                                            id = id10;
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Resolves the int ID to its resource name, so the exception message identifies which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
