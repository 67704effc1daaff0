/*
 * Inflates an attachment row into a vertical LinearLayout and reports taps on its download button
 * to an AssignmentAttachmentViewListener, together with the Asset passed to the constructor.
 * Callers fill the text through getAttachmentTextView and may reach the button through
 * getDownloadView. No tap is reported until setListener has been called.
 */
package com.evdedor.android.assignmentdetails.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedor.android.assignments.model.Asset;
import com.evdedor.android.databinding.FragmentAssignmentDetailsRequirementsAttachmentBinding;

/**
 * This view class will show assignment attachment with Download icon.
 */

public class AssignmentAttachmentView extends LinearLayout {
    FragmentAssignmentDetailsRequirementsAttachmentBinding binding;

    /**
     * attachmentClicked - this is callback method for the download icon.
     * This method will be called when user clicks on it.
     * @param asset - the attached asset
     */
    public interface AssignmentAttachmentViewListener {
        void attachmentClicked(Asset asset);
    }

    /**
     * Null for views built from XML attributes, which makes attachmentClicked a no-op for them.
     */
    private Asset asset;
    private AssignmentAttachmentViewListener listener;

    public AssignmentAttachmentView(Context context, Asset asset) {
        super(context);
        this.asset = asset;
        init();
    }

    public AssignmentAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssignmentAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = FragmentAssignmentDetailsRequirementsAttachmentBinding
                .inflate(LayoutInflater.from(getContext()), this);
        setOrientation(VERTICAL);
        binding.viewAssignmentRequirementsAttachmentButton
                .setOnClickListener(view -> attachmentClicked());
    }

    /**
     * Both checks are needed: the listener is optional and may be set after the view is shown, and
     * the asset is absent for attribute-based construction.
     */
    void attachmentClicked() {
        if (listener != null && asset != null) {
            listener.attachmentClicked(asset);
        }
    }

    public TextView getAttachmentTextView() {
        return binding.viewAssignmentRequirementsAttachment;
    }

    /**
     * Returns the same button that triggers attachmentClicked, so setting a click listener on it
     * directly replaces the one installed in init.
     */
    public View getDownloadView() {
        return binding.viewAssignmentRequirementsAttachmentButton;
    }

    public void setListener(AssignmentAttachmentViewListener listener) {
        this.listener = listener;
    }
}
