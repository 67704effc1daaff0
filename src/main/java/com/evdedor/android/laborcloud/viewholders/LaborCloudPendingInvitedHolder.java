/*
 * Shows one LaborCloudPendingInvited on a card and turns taps into navigation or calls on
 * LaborCloudPendingInvitedActionCommands. The constructor sets the click listeners once; they read
 * the invitation and actionCommands fields, which bindToUi replaces on every bind. Before the
 * first bind those fields are null and taps do nothing. Apply/Join and Decline switch their button
 * to LOADING at once and pass the group identifier to the commands. On each bind the button states
 * are restored from the commands' invitation action map, so a card scrolled away and back still
 * shows a request in flight.
 */
package com.evdedor.android.laborcloud.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.R;
import com.evdedor.android.company.CompanyActivity;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.databinding.FragmentLaborCloudPendingInvitedCardContentBinding;
import com.evdedor.android.laborcloud.TalentPoolActivityKt;
import com.evdedor.android.laborcloud.model.GroupInvitationActions;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvited;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvitedActionCommands;
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvitedStatus;
import com.evdedor.android.utils.FormatUtils;

/**
 * Card for one talent pool invitation: pool name, company, requirement progress and the
 * Apply/Join and Decline buttons. A pending application shows its status instead of buttons.
 */
public class LaborCloudPendingInvitedHolder extends RecyclerView.ViewHolder {
    /**
     * Views of the card. The constructor keeps them so listeners and binds can reach them.
     */
    FragmentLaborCloudPendingInvitedCardContentBinding binding;
    /**
     * The invitation bound last; it stays null until bindToUi runs.
     */
    LaborCloudPendingInvited invitation;
    /**
     * Receives the taps and also supplies the per-group action map that bindToUi reads.
     */
    LaborCloudPendingInvitedActionCommands actionCommands;

    public LaborCloudPendingInvitedHolder(FragmentLaborCloudPendingInvitedCardContentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // The invitation is read at click time, so a recycled card acts on the one bound last.
        binding.getRoot().setOnClickListener(v -> openTalentPool());
        binding.viewRequirementsButton.setOnClickListener(v -> openTalentPool());
        binding.companyButton.setOnClickListener(v -> openCompany());
        binding.applyJoinButton.setOnClickListener(v -> {
            // Taps are ignored before a bind or when the invitation has no group identifier,
            // because the commands are keyed by that identifier.
            if (invitation != null && actionCommands != null && invitation.getGroupIdentifier() != null) {
                // The spinner is set before the call so feedback is immediate. The next bind sets
                // the state again from the action map.
                binding.applyJoinButton.setState(AsyncButton.AsyncButtonState.LOADING);
                actionCommands.onApplyJoinClick(invitation.getGroupIdentifier());
            }
        });
        binding.declineButton.setOnClickListener(v -> {
            if (invitation != null && actionCommands != null && invitation.getGroupIdentifier() != null) {
                binding.declineButton.setState(AsyncButton.AsyncButtonState.LOADING);
                actionCommands.onDeclineClick(invitation.getGroupIdentifier());
            }
        });
    }

    /**
     * Both arguments are used without null checks, so callers must pass non-null values.
     */
    public void bindToUi(LaborCloudPendingInvited invitation, LaborCloudPendingInvitedActionCommands actionCommands) {
        this.invitation = invitation;
        this.actionCommands = actionCommands;
        Context context = itemView.getContext();

        String name = FormatUtils.stripHtml(invitation.getName());
        // A name that is null or empty after stripping HTML shows the default title instead.
        binding.invitationsCardTitle.setText(TextUtils.isEmpty(name) ? context.getString(R.string.talent_pool_no_title_default_text) : name);

        if (invitation.getCompany() != null && !TextUtils.isEmpty(invitation.getCompany().getName())) {
            binding.companyButton.setText(invitation.getCompany().getName());
            // Without a company number the button still shows the name but is disabled, matching
            // the check in openCompany.
            binding.companyButton.setEnabled(!TextUtils.isEmpty(invitation.getCompany().getCompanyNumber()));
            binding.companyButton.setVisibility(View.VISIBLE);
        } else {
            binding.companyButton.setVisibility(View.GONE);
        }

        setupRequirements(context, invitation);

        // A pending application waits for the company; only invitations can be answered.
        boolean pending = invitation.getStatus() == LaborCloudPendingInvitedStatus.PENDING;
        binding.pendingStatusText.setVisibility(pending ? View.VISIBLE : View.GONE);
        binding.applyJoinButton.setVisibility(pending ? View.GONE : View.VISIBLE);
        binding.declineButton.setVisibility(pending ? View.GONE : View.VISIBLE);

        int applyText;
        // The order of checks decides the label. An ineligible worker always sees "apply anyway",
        // even when no approval is needed. An eligible one sees "apply" only when requiresApproval
        // is TRUE; false or null gives "join".
        if (!invitation.isEligible()) {
            applyText = R.string.talent_pool_requirements_apply_anyway;
        } else if (Boolean.TRUE.equals(invitation.getRequiresApproval())) {
            applyText = R.string.talent_pool_requirements_apply;
        } else {
            applyText = R.string.talent_pool_requirements_join;
        }
        binding.applyJoinButton.setText(applyText);

        // Without a group identifier there is nothing to look up, so both buttons come out NORMAL.
        GroupInvitationActions actions = invitation.getGroupIdentifier() != null
                ? actionCommands.getInvitationActionMap().get(invitation.getGroupIdentifier())
                : null;
        boolean applying = actions != null && actions.getApplying();
        boolean declining = actions != null && actions.getDeclining();
        // Both states are set on every bind, so a recycled card never keeps a LOADING state from
        // another invitation.
        binding.applyJoinButton.setState(applying ? AsyncButton.AsyncButtonState.LOADING : AsyncButton.AsyncButtonState.NORMAL);
        binding.declineButton.setState(declining ? AsyncButton.AsyncButtonState.LOADING : AsyncButton.AsyncButtonState.NORMAL);
    }

    /**
     * Missing counts count as 0. The plural follows the total and takes met, then total.
     */
    void setupRequirements(Context context, LaborCloudPendingInvited invitation) {
        int total = invitation.getTotalRequirements() != null ? invitation.getTotalRequirements() : 0;
        int completed = invitation.getCompletedRequirements() != null ? invitation.getCompletedRequirements() : 0;

        // Zero total wins even if some count as completed.
        if (total == 0) {
            binding.requirementsText.setText(R.string.company_talent_pool_no_requirements);
            binding.requirementsText.setTextColor(ContextCompat.getColor(context, R.color.wmLightGreen));
            binding.requirementsIcon.setImageResource(R.drawable.global_check_outline_green);
            binding.requirementsIcon.setVisibility(View.VISIBLE);
        } else if (completed >= total) {
            binding.requirementsText.setText(R.string.company_talent_pool_requirements_met);
            binding.requirementsText.setTextColor(ContextCompat.getColor(context, R.color.wmLightGreen));
            binding.requirementsIcon.setImageResource(R.drawable.global_check_outline_green);
            binding.requirementsIcon.setVisibility(View.VISIBLE);
        } else {
            // Example: total 5, completed 2 selects the plural form for 5 and formats it with 2
            // and 5.
            binding.requirementsText.setText(context.getResources().getQuantityString(R.plurals.requirements_met, total, completed, total));
            binding.requirementsText.setTextColor(ContextCompat.getColor(context, R.color.wmGreyishBrown));
            // Every branch sets text, colour and icon visibility, because a recycled card must not
            // keep the icon from an earlier bind.
            binding.requirementsIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing before a bind or without a group identifier; otherwise it opens the pool screen
     * for that identifier.
     */
    void openTalentPool() {
        if (invitation != null && invitation.getGroupIdentifier() != null) {
            Context context = itemView.getContext();
            context.startActivity(TalentPoolActivityKt.getTalentPoolIntent(context, invitation.getGroupIdentifier()));
        }
    }

    void openCompany() {
        if (invitation != null && invitation.getCompany() != null && !TextUtils.isEmpty(invitation.getCompany().getCompanyNumber())) {
            Context context = itemView.getContext();
            android.content.Intent intent = new android.content.Intent(context, CompanyActivity.class);
            // CompanyActivity takes the company number under this extra key. The check above keeps
            // an empty number from being sent.
            intent.putExtra("companyNumberKey", invitation.getCompany().getCompanyNumber());
            context.startActivity(intent);
        }
    }
}
