/*
 * Fills a deliverable row's action text and menu from a Deliverable. A rejected deliverable shows
 * who rejected it and when, in red. One with no description shows who uploaded it and when, in
 * grey. Any other case, or a case missing its name or date, falls back to the description. The
 * replace menu item is visible only when the deliverable has a rejecter.
 */
package com.evdedor.android.assignmentdetails;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.views.DeliverableView;
import com.evdedor.android.assignments.model.Deliverable;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.util.Locale;

public class DeliverableViewDelegate implements DeliverableView.IDeliverableViewDelegate {

    /**
     * Must not be null; both methods read it without a check.
     */
    Deliverable deliverable;

    public DeliverableViewDelegate(Deliverable deliverable) {
        this.deliverable = deliverable;
    }

    @Override
    public void updateActionTextView(TextView actionTextView) {
        String text = null;
        int stringResourceFormatId = 0;
        String name;
        Long time = null;

        // Rejection is checked first, so a rejected deliverable that has a description still shows
        // the rejection line.
        if (AssignmentUtils.isRejectedDeliverable(deliverable)) {
            stringResourceFormatId = R.string.assignment_details_deliverables_view_rejected_by;
            text = deliverable.getRejectedBy();
            time = deliverable.getRejectedDate();
            actionTextView.setTextColor(ContextCompat.getColor(actionTextView.getContext(), R.color.errorRed));
        } else if (TextUtils.isEmpty(deliverable.getDescription())) {
            stringResourceFormatId = R.string.assignment_details_deliverables_view_added_by;
            text = deliverable.getUploadedBy();
            time = deliverable.getUploadDate();
            actionTextView.setTextColor(ContextCompat.getColor(actionTextView.getContext(), R.color.wmBlueyGrey));
        }

        // All three parts are needed. For example, a rejected deliverable whose rejection date is
        // null falls back to its description but keeps the red colour set above. A non-rejected
        // one with a description leaves the id at 0 and also lands here, with its colour
        // unchanged.
        if (stringResourceFormatId != 0 && time != null && text != null) {
            name = String.format(
                    Locale.getDefault(),
                    actionTextView.getContext().getResources().getString(stringResourceFormatId),
                    text,
                    FormatUtils.formatDeliverableActionDate(time));
        } else {
            name = deliverable.getDescription();
        }
        actionTextView.setText(name);
    }

    @Override
    public void updateMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.deliverable_menu_replace) {
            // Visibility depends only on getRejectedBy, not on isRejectedDeliverable.
            item.setVisible(deliverable.getRejectedBy() != null);
        }
    }
}
