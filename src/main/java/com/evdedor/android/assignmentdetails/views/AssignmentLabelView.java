/*
 * Shows one assignment label as a colored pill. The text and the background both take the label's
 * color, and the background is made translucent by an alpha read from a dimension resource.
 * setShowRemove can show a remove icon tinted the same color, and tapping that icon shows a toast
 * naming the label.
 */
package com.evdedor.android.assignmentdetails.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.Label;
import com.evdedor.android.databinding.FragmentAssignmentDetailsSummaryLabelBinding;
import com.evdedor.android.utils.LayoutUtils;

public class AssignmentLabelView extends LinearLayout {

    FragmentAssignmentDetailsSummaryLabelBinding binding;

    private Label label;
    private boolean showRemove = false;

    public AssignmentLabelView(Context context) {
        super(context);
        init();
    }

    public AssignmentLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssignmentLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = FragmentAssignmentDetailsSummaryLabelBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.viewAssignmentSummaryLabelRemoveIcon.setOnClickListener(view -> removeClicked());
    }

    /**
     * Must be called before setShowRemove, which reads the label's color. A null description keeps
     * whatever text the view already shows.
     */
    public void setLabel(Label label) {
        this.label = label;

        if (label.getDescription() != null) {
            binding.viewAssignmentSummaryLabelDescription.setText(label.getDescription());
        }

        // Assumes the layout's background is a GradientDrawable; the cast fails otherwise.
        GradientDrawable drawable = (GradientDrawable) binding.viewAssignmentSummaryLabel.getBackground();
        drawable.setColor(label.getColor());

        TypedValue typedValue = new TypedValue();
        // Reads the resource as a raw float, not a resolved size, then converts it with
        // LayoutUtils.alphaFromDouble for the drawable's alpha.
        getResources().getValue(R.dimen.assignment_details_label_background_alpha, typedValue, false);
        drawable.setAlpha(LayoutUtils.alphaFromDouble(typedValue.getFloat()));

        binding.viewAssignmentSummaryLabelDescription.setTextColor(label.getColor());


        // Every new label starts with the remove icon hidden, even if the icon was showing for the
        // previous label.
        setShowRemove(false);
    }

    public TextView getDescriptionLabel() {
        return binding.viewAssignmentSummaryLabelDescription;
    }

    public ImageView getRemoveImageView() {
        return binding.viewAssignmentSummaryLabelRemoveIcon;
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;

        if (showRemove) {
            binding.viewAssignmentSummaryLabelRemoveIcon.setColorFilter(label.getColor(), PorterDuff.Mode.SRC_IN);
            binding.viewAssignmentSummaryLabelRemoveIcon.setVisibility(VISIBLE);
        } else {
            binding.viewAssignmentSummaryLabelRemoveIcon.setVisibility(GONE);
        }
    }

    /**
     * Precondition: setLabel has been called, since the message is built from the label's
     * description.
     */
    void removeClicked() {
        Toast.makeText(getContext(), String.format("Remove %s", label.getDescription()), Toast.LENGTH_SHORT).show();
    }

}
