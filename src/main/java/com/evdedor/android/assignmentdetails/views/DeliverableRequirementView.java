/*
 * Shows one deliverable requirement: its counts, type and instructions, a list of DeliverableView
 * rows for delivered files, and an attach button. setDeliverableRequirement stores the requirement
 * and runs setupUI, which rebinds the list and reuses existing rows. The add, replace and delete
 * methods edit the requirement's own deliverable list and then run setupUI again. Row callbacks
 * arrive through DeliverableViewListener and are forwarded, with this view and the requirement, to
 * a DeliverableRequirementViewListener, which is cleared on detach.
 */
package com.evdedor.android.assignmentdetails.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.DeliverableViewDelegate;
import com.evdedor.android.assignments.model.Deliverable;
import com.evdedor.android.assignments.model.DeliverableRequirement;
import com.evdedor.android.assignments.model.IAsset;
import com.evdedor.android.databinding.FragmentAssignmentDetailsDeliverableRequirementBinding;
import com.evdedor.android.utils.StandardTouchDelegate;

import java.util.List;
import java.util.Locale;

public class DeliverableRequirementView extends RelativeLayout
        implements DeliverableView.DeliverableViewListener {

    FragmentAssignmentDetailsDeliverableRequirementBinding binding;

    public interface DeliverableRequirementViewListener {
        void onDownloadDeliverable(Deliverable deliverable);
        void onDeleteDeliverable(DeliverableRequirementView deliverableRequirementView, DeliverableRequirement deliverableRequirement, Deliverable deliverable);
        void onUpdateDeliverable(DeliverableRequirement deliverableRequirement, DeliverableRequirementView deliverableRequirementView, Deliverable deliverable);
        void onAttachDeliverable(DeliverableRequirement deliverableRequirement, DeliverableRequirementView deliverableRequirementView);
    }

    DeliverableRequirementViewListener listener;

    /**
     * Kept so that rows created or rebound later in updateDeliverables get the current setting.
     */
    boolean showActions;

    private DeliverableRequirement deliverableRequirement;

    public DeliverableRequirementView(Context context, boolean showActions) {
        super(context);
        this.showActions = showActions;
        init(showActions);
    }

    public void setDeliverableRequirementViewListener(DeliverableRequirementViewListener listener) {
        this.listener = listener;
    }

    private void init(boolean showActions) {

        binding = FragmentAssignmentDetailsDeliverableRequirementBinding
                .inflate(LayoutInflater.from(getContext()), this, true);

        // Set here as well as in setShowAttached, since no requirement or rows exist yet at
        // construction.
        binding.viewDeliverableRequirementsAttach.setVisibility(showActions ? VISIBLE : GONE);
        binding.viewDeliverableRequirementsAttach.setOnClickListener(view -> onAttachClicked());
    }

    /**
     * Also pushes the flag to every existing row. Each child of the list is cast to
     * DeliverableView, so the list must hold only those.
     */
    public void setShowAttached(boolean showActions) {
        this.showActions = showActions;

        binding.viewDeliverableRequirementsAttach.setVisibility(showActions ? VISIBLE : GONE);

        for (int i = 0; i < binding.viewDeliverableRequirementsList.getChildCount(); i++) {
            ((DeliverableView)binding.viewDeliverableRequirementsList.getChildAt(i)).setShowActions(showActions);
        }
    }

    /**
     * Requires setDeliverableRequirement to have been called. Type and instructions are written
     * only when present; otherwise the previous text stays.
     */
    void setupUI() {
        updateDeliverables(getDeliverableRequirement().getDeliverables());

        // Fills the string resource with the number of deliverables first and the required number
        // of files second.
        String numDeliverables = String.format(Locale.getDefault(),
                getResources().getString(R.string.assignment_details_deliverables_requirements_num_deliverables),
                getDeliverableRequirement().getNumDeliverables(),
                getDeliverableRequirement().getRequiredNumberOfFiles());
        binding.viewDeliverableRequirementsNumberDelivers.setText(numDeliverables);

        if (getDeliverableRequirement().getType() != null) {
            String type = String.format(Locale.getDefault(),
                    getResources().getString(R.string.assignment_details_deliverables_type),
                    getDeliverableRequirement().getType());
            binding.viewDeliverableRequirementsType.setText(type);
        }

        if (!TextUtils.isEmpty(getDeliverableRequirement().getInstructions())) {
            binding.viewDeliverableRequirementsName.setText(getDeliverableRequirement().getInstructions());
        }
    }

    /**
     * Matches the list rows to the deliverables without recreating rows that already exist. With 3
     * rows and 1 deliverable, row 0 is rebound as the last row and rows 1 and 2 are removed by
     * removeViews(1, 2). With 1 row and 3 deliverables, row 0 is rebound and two new rows are
     * appended, the second of them flagged as last. A null list counts as empty, so every row is
     * removed.
     */
    private void updateDeliverables(List<Deliverable> deliverables) {
        final int childCount = binding.viewDeliverableRequirementsList.getChildCount();
        final int size = deliverables == null ? 0 : deliverables.size();

        if (childCount > size) {
            for (int i = 0; i < childCount; i++) {
                if (i >= size) {
                    // Removes all remaining rows at once and stops, since the indices past i no
                    // longer exist.
                    binding.viewDeliverableRequirementsList.removeViews(i, childCount - i);
                    break;
                }

                final boolean isLastDeliverable = i == size-1;
                ((DeliverableView) binding.viewDeliverableRequirementsList.getChildAt(i))
                        .setDeliverable(deliverables.get(i), new DeliverableViewDelegate(deliverables.get(i)),
                                isLastDeliverable, showActions);
            }
        } else {
            for (int i = 0; i < size; i++) {
                final boolean isLastDeliverable = i == size-1;

                if (i < childCount) {
                    ((DeliverableView) binding.viewDeliverableRequirementsList.getChildAt(i))
                            .setDeliverable(deliverables.get(i), new DeliverableViewDelegate(deliverables.get(i)),
                                    isLastDeliverable, showActions);
                } else {
                    final DeliverableView deliverableView = new DeliverableView(getContext());
                    // Only new rows need the listener. Reused rows already received it when this
                    // branch added them.
                    deliverableView.setDeliverableViewListener(this);
                    deliverableView.setDeliverable(deliverables.get(i), new DeliverableViewDelegate(deliverables.get(i)),
                            isLastDeliverable, showActions);
                    binding.viewDeliverableRequirementsList.addView(deliverableView);
                }
            }
        }


    }

    /**
     * Row callbacks assume the row reports the Deliverable it was bound to in updateDeliverables.
     */
    @Override
    public void onDownloadClicked(IAsset deliverable) {
        if (listener != null) {
            listener.onDownloadDeliverable((Deliverable) deliverable);
        }
    }

    @Override
    public void onDeleteClicked(IAsset deliverable) {
        if (listener != null) {
            listener.onDeleteDeliverable(this, getDeliverableRequirement(), (Deliverable) deliverable);
        }
    }

    @Override
    public void onUpdateClicked(IAsset deliverable) {
        if (listener != null) {
            listener.onUpdateDeliverable(getDeliverableRequirement(), this, (Deliverable) deliverable);
        }
    }

    void onAttachClicked() {
        if (listener != null) {
            listener.onAttachDeliverable(getDeliverableRequirement(), this);
        }
    }

    /**
     * Runs after the children are positioned, so StandardTouchDelegate.attach sees the attach
     * button's laid-out bounds. It repeats on every layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        StandardTouchDelegate.attach(binding.viewDeliverableRequirementsAttach);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops callbacks after detach and drops the reference. A view that is attached again
        // needs setDeliverableRequirementViewListener once more.
        listener = null;
    }

    /**
     * Edits the requirement's own list, which must be non-null and mutable, then rebinds all rows.
     */
    public void addDeliverable(Deliverable deliverable) {
        getDeliverableRequirement().getDeliverables().add(deliverable);
        setupUI();
    }

    public void replaceDeliverable(Deliverable currentDeliverable, Deliverable newDeliverable) {
        // indexOf compares with equals. A deliverable that is not found causes the new one to be
        // appended instead.
        int index = getDeliverableRequirement().getDeliverables().indexOf(currentDeliverable);
        if (index != -1) {
            getDeliverableRequirement().getDeliverables().remove(index);
            getDeliverableRequirement().getDeliverables().add(index, newDeliverable);
            setupUI();
        } else {
            addDeliverable(newDeliverable);
        }
    }

    /**
     * Removes the first equal entry. setupUI runs even when nothing was removed.
     */
    public void deleteDeliverable(Deliverable deliverable) {
        getDeliverableRequirement().getDeliverables().remove(deliverable);
        setupUI();
    }

    /**
     * Removes the last deliverable, if any, and refreshes the UI.
     */
    public void deleteLastDeliverable() {
        if (!getDeliverableRequirement().getDeliverables().isEmpty()) {
            getDeliverableRequirement().getDeliverables().remove(getDeliverableRequirement()
                    .getDeliverables().size()-1);
        }
        setupUI();
    }

    public DeliverableRequirement getDeliverableRequirement() {
        return deliverableRequirement;
    }

    /**
     * Rebinds immediately, reusing any rows left over from a previous requirement.
     */
    public void setDeliverableRequirement(DeliverableRequirement deliverableRequirement) {
        this.deliverableRequirement = deliverableRequirement;
        setupUI();
    }

    public void removeDivider() {
        binding.globalDivider.setVisibility(GONE);
    }

    public View getAttachView() {
        return binding.viewDeliverableRequirementsAttach;
    }
}
