/*
 * Bundles one instance of each assignment action command for a single card type and hands them out
 * through getters. It also keeps per-assignment UI state, such as applying, declining and map
 * expansion, in a map keyed by assignment id. Each update method fetches the entry for an id,
 * creates it if missing, sets one flag and stores it back, so flags set by different calls
 * accumulate on the same object.
 */
package com.evdedor.android.assignments.commands;

import android.content.Context;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.core.service.EvdeDorService;

import java.util.HashMap;

public class AssignmentActionCommands {

    Context context;
    EvdeDorService service;

    /**
     * The status of the cards these commands serve. The constructor stores it as given.
     */
    AssignmentStatus cardType;
    /**
     * Created empty in the constructor. Entries appear only through the update methods below and
     * are never removed here.
     */
    HashMap<Long, AssignmentActions> assignmentIdToActions;

    MessagesCommand messagesCommand;
    OpenAssignmentCommand openAssignmentCommand;
    DeclineCommand declineCommand;
    AcceptCommand acceptCommand;
    ApplyCommand applyCommand;
    UnFavouriteCommand unFavouriteCommand;
    FavouriteCommand favouriteCommand;
    WithdrawCommand withdrawCommand;
    SendReminderCommand sendReminderCommand;
    FastFundCommand fastFundCommand;
    CompanyCommand companyCommand;
    OpenBundleParentCommand openBundleParentCommand;

    public AssignmentActionCommands(
            Context context,
            EvdeDorService service,
            AssignmentStatus cardType,
            MessagesCommand messagesCommand,
            OpenAssignmentCommand openAssignmentCommand,
            DeclineCommand declineCommand,
            AcceptCommand acceptCommand,
            ApplyCommand applyCommand,
            FavouriteCommand favouriteCommand,
            UnFavouriteCommand unFavouriteCommand,
            WithdrawCommand withdrawCommand,
            SendReminderCommand sendReminderCommand,
            FastFundCommand fastFundCommand,
            CompanyCommand companyCommand,
            OpenBundleParentCommand openBundleParentCommand) {

        this.context = context;
        this.service = service;
        this.cardType = cardType;
        this.assignmentIdToActions = new HashMap<>();

        this.messagesCommand = messagesCommand;
        this.openAssignmentCommand = openAssignmentCommand;
        this.declineCommand = declineCommand;
        this.acceptCommand = acceptCommand;
        this.applyCommand = applyCommand;
        this.unFavouriteCommand = unFavouriteCommand;
        this.favouriteCommand = favouriteCommand;
        this.withdrawCommand = withdrawCommand;
        this.sendReminderCommand = sendReminderCommand;
        this.fastFundCommand = fastFundCommand;
        this.companyCommand = companyCommand;
        this.openBundleParentCommand = openBundleParentCommand;
    }

    public UnFavouriteCommand getUnFavouriteCommand() {
        return unFavouriteCommand;
    }

    public FavouriteCommand getFavouriteCommand() {
        return favouriteCommand;
    }

    public AcceptCommand getAcceptCommand() {
        return acceptCommand;
    }

    public ApplyCommand getApplyCommand() {
        return applyCommand;
    }

    public DeclineCommand getDeclineCommand() {
        return declineCommand;
    }

    public MessagesCommand getMessagesCommand() {
        return messagesCommand;
    }

    public OpenAssignmentCommand getOpenAssignmentCommand() {
        return openAssignmentCommand;
    }

    public WithdrawCommand getWithdrawCommand() {
        return withdrawCommand;
    }

    public SendReminderCommand getSendReminderCommand() {
        return sendReminderCommand;
    }

    public FastFundCommand getFastFundCommand() {
        return fastFundCommand;
    }

    public CompanyCommand getCompanyCommand() {
        return companyCommand;
    }

    public OpenBundleParentCommand getOpenBundleParentCommand() {
        return openBundleParentCommand;
    }

    /**
     * Example: a first call with id 7 and true creates a new entry with applying set. A later
     * updateIsDeclining(7, true) finds that same entry, so both flags hold.
     */
    public void updateIsApplying(Long assignmentId, boolean isApplying) {
        AssignmentActions assignmentActions = assignmentIdToActions.get(assignmentId);

        if (assignmentActions == null) assignmentActions = new AssignmentActions();
        assignmentActions.setApplying(isApplying);

        // Putting the entry back matters only when it was just created. For an existing entry it
        // re-stores the same object.
        assignmentIdToActions.put(assignmentId, assignmentActions);
    }

    /**
     * Follows the same get-or-create pattern as updateIsApplying, changing only the declining
     * flag.
     */
    public void updateIsDeclining(Long assignmentId, boolean isDeclining) {
        AssignmentActions assignmentActions = assignmentIdToActions.get(assignmentId);

        if (assignmentActions == null) assignmentActions = new AssignmentActions();
        assignmentActions.setDeclining(isDeclining);

        assignmentIdToActions.put(assignmentId, assignmentActions);
    }

    /**
     * Records whether the map for this assignment is expanded, keeping any other flags already set
     * for that id.
     */
    public void onMapExpanded(Long assignmentId, boolean isExpanded) {
        AssignmentActions assignmentActions = assignmentIdToActions.get(assignmentId);

        if (assignmentActions == null) assignmentActions = new AssignmentActions();
        assignmentActions.setMapExpanded(isExpanded);

        assignmentIdToActions.put(assignmentId, assignmentActions);
    }

    /**
     * Returns the live map instead of a copy, so caller changes are seen here and later updates
     * are seen by the caller.
     */
    public HashMap<Long, AssignmentActions> getAssignmentIdToActions() {
        return assignmentIdToActions;
    }
}
