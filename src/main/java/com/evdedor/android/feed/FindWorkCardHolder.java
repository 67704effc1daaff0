/*
 * Shows one find-work feed card with a favourite button on top of the available-assignment card.
 * The constructor injects the services and wires the button to the favourite or unfavourite
 * command. Each command's callback sets the icon through toggleFavourite. On each bind,
 * configureForAssignment runs the base binding and cancels any earlier saved-state lookup. It then
 * starts a new lookup and fills in the posted date, budget, date, apply button, requirements line
 * and payment options. The favorited field is shared by the click path and the lookup results.
 */
package com.evdedor.android.feed;

import android.location.Location;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.assignments.viewholder.AvailableCardHolder;
import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FormatUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindWorkCardHolder extends AvailableCardHolder {

    @Inject EvdeDorService evdeDorService;
    @Inject EvdeDorDatabaseService dbService;

    /**
     * Favourite state the icon shows now; toggleFavourite compares against it, so the drawable is
     * replaced only when the state really changes.
     */
    boolean favorited = false;

    /**
     * The saved-state lookup still in flight for the assignment bound last, kept so the next bind
     * can cancel it.
     */
    private Subscription savedSubscription;

    public FindWorkCardHolder(FragmentAssignmentsCardBinding binding, AssignmentActionCommands intentFactory) {
        super(binding, intentFactory);

        // Injection has to come before any bind, because configureForAssignment reads from
        // dbService.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        binding.includeCardContent.assignmentsCardFavourite.setVisibility(View.VISIBLE);
        binding.includeCardContent.assignmentsCardFavourite.setOnClickListener(v -> onFavoriteClick());
    }

    public void onFavoriteClick() {
        // Chooses the command from the current state, and the icon is updated only by the callback
        // given to that command, not here.
        if (favorited)
            assignmentActionCommands.getUnFavouriteCommand().doCommandForAssignment(assignment, () -> toggleFavourite(false));
        else
            assignmentActionCommands.getFavouriteCommand().doCommandForAssignment(assignment, () -> toggleFavourite(true));
    }

    /**
     * Example: when favorited is false, a call with true stores true and loads the favourite
     * drawable; a second call with true finds no change and does nothing.
     */
    void toggleFavourite(boolean favorited) {
        if (this.favorited != favorited) {
            this.favorited = favorited;

            @DrawableRes final int resource =
                    favorited ?
                            R.drawable.find_work_fragment_favorite:
                            R.drawable.find_work_fragment_unfavorite;

            binding.includeCardContent.assignmentsCardFavourite.setImageDrawable(
                    AppCompatResources.getDrawable(
                            itemView.getContext(),
                            resource));
        }
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions assignmentActions, Location currentLocation) {
        super.configureForAssignment(assignment, assignmentActions, currentLocation);

        toggleFavourite(favorited);

        // Cancelling the old lookup stops a late result for the previous assignment from setting
        // this recycled card's icon.
        if (savedSubscription != null) savedSubscription.unsubscribe();
        // The database query runs on a new thread and delivers on the main thread, since the
        // result changes a view; if the lookup fails, the unfavourited icon is shown.
        savedSubscription = dbService.isAssignmentSaved(assignment.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::toggleFavourite, throwable -> {
                    toggleFavourite(false);
                });

        if (assignment.getCreatedDate() != null) {
            binding.includeCardContent.assignmentsCardPostedDate
                    .setText(FormatUtils.assignmentCardPostedDateFormat(assignment.getCreatedDate(), System.currentTimeMillis()));
        }

        setBudget(assignment);

        // Date order of preference: the resolved start first, then the window begin, but only when
        // both window ends are set, and otherwise the no-date string.
        if (assignment.getSchedule() != null && assignment.getSchedule().getResolvedStart() != null) {
            binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.assignmentCardFindWorkDateFormat(assignment.getSchedule().getResolvedStart()));
        } else if (assignment.getSchedule() != null && assignment.getSchedule().getResolvedWindowBegin() != null && assignment.getSchedule().getResolvedWindowEnd() != null) {
            binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.assignmentCardFindWorkDateFormat(assignment.getSchedule().getResolvedWindowBegin()));
        } else {
            binding.includeCardContent.assignmentsCardDate.setText(EvdeDorApplication.getInstance().getResources().getString(R.string.global_no_date));
        }

        // The apply button text and loading state are set only for assignments that are not part
        // of a work bundle.
        if (assignment.getWorkBundleId() == null) {
            //get button state
            if (Boolean.TRUE.equals(assignment.getAssignToFirstResource())) {
                getApplyButton().setText(R.string.assignment_action_accept_button_text);
            } else {
                getApplyButton().setText(R.string.assignment_action_apply_button_text);
            }

            // When assignmentActions is null the button shows the normal state, never loading.
            boolean isApplying = assignmentActions != null && assignmentActions.isApplying();
            getApplyButton().setState(isApplying ? AsyncButton.AsyncButtonState.LOADING : AsyncButton.AsyncButtonState.NORMAL);
        }

        binding.includeCardContent.assignmentsCardRequirements.setVisibility(View.VISIBLE);

        String requirementsString;
        // When the preference is off the line is set to GONE, so it takes no space in the card.
        if (PreferenceProvider.BooleanPrefs.ASSIGNMENT_REQUIREMENTS_ENABLED.get()) {
            binding.includeCardContent.assignmentsCardRequirements.setVisibility(View.VISIBLE);
            // The variant comes from the adapter position modulo 3. Position 4 gives 1, the
            // met-requirements text. Position 5 gives 2, which falls to default and shows the
            // count text with "1" and "3". A negative position gives a negative remainder and also
            // falls to default.
            switch (getAdapterPosition() % 3) {
                case 0:
                    binding.includeCardContent.assignmentsCardRequirements.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.wmLightGreen));
                    requirementsString = itemView.getContext().getString(R.string.company_talent_pool_no_requirements);
                    break;
                case 1:
                    binding.includeCardContent.assignmentsCardRequirements.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.wmLightGreen));
                    requirementsString = itemView.getContext().getString(R.string.company_talent_pool_requirements_met);
                    break;
                default:
                    binding.includeCardContent.assignmentsCardRequirements.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.wmSquash));
                    requirementsString = itemView.getContext().getString(R.string.assignments_requirements_count, "1", "3");
                    break;
            }
            binding.includeCardContent.assignmentsCardRequirements.setText(requirementsString);
        } else {
            binding.includeCardContent.assignmentsCardRequirements.setVisibility(View.GONE);
        }

        // Payment options are set up last, after every other field of the card.
        configurePaymentOptions();
    }
}
