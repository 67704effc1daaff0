/*
 * Decides, for one Assignment, which checklist steps apply and whether each is done: assessments,
 * confirmation, deliverables, check-in/out, custom fields and parts, plus pricing, payment,
 * schedule and fast-funds display flags. Each "required" check pairs with a "completed" check;
 * getCheckListNumItemRequired and getCheckListNumItemCompleted sum those pairs, and
 * isChecklistRequired, canComplete and getCheckListProgress build on the two counts. The methods
 * are static and keep no state. hasFastFundEligible also reads a stored preference, and the date
 * checks compare against the device clock. Null nested objects or flags usually count as unset,
 * though isPricingNegotiationEnabled and several completion checks default to true.
 */
package com.evdedor.android.utils.model;

import android.text.TextUtils;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assessment;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.assignments.model.CustomField;
import com.evdedor.android.assignments.model.CustomFieldSet;
import com.evdedor.android.assignments.model.Deliverable;
import com.evdedor.android.assignments.model.DeliverableRequirement;
import com.evdedor.android.assignments.model.DeliverableRequirementType;
import com.evdedor.android.assignments.model.Negotiation;
import com.evdedor.android.assignments.model.NegotiationApprovalStatus;
import com.evdedor.android.assignments.model.Shipment;
import com.evdedor.android.assignments.model.TimeTracking;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.PricingUtils;

import java.util.Date;
import java.util.List;

public class AssignmentUtils {

    /**
     * Cancelled assignments have no required checklist
     */
    public static boolean isChecklistRequired(Assignment assignment) {
        // The decision rests on the count from getCheckListNumItemRequired, so a checklist appears
        // once at least one of the six items applies and the status is not cancelled.
        return AssignmentStatus.fromLocalStatus(assignment.getStatus()) != AssignmentStatus.CANCELLED &&
                (getCheckListNumItemRequired(assignment) > 0);
    }

    public static boolean isConfirmationRequired(Assignment assignment) {
        // Any one of the three confirmation dates marks confirmation as a checklist item, so an
        // already confirmed assignment keeps the item and isConfirmationCompleted then counts it
        // done.
        return assignment.getConfirmWindowStart() != null || assignment.getConfirmWindowEnd() != null || assignment.getConfirmedDate() != null;
    }

    public static boolean isCheckInOutRequired(Assignment assignment) {
        // The ternary binds after the &&, so the flag is returned only when time tracking and its
        // check-in flag both exist, otherwise false; this reads getCheckInRequired, a different
        // field from the getCheckInRequiredFlag read by requiresManualCheckin.
        return assignment.getTimeTracking() != null && assignment.getTimeTracking().getCheckInRequired() != null ? assignment.getTimeTracking().getCheckInRequired() : false;
    }

    public static boolean isCustomFieldsRequired(Assignment assignment) {
        // Only a field that is both required and a resource field adds this checklist item; null
        // sets and null field lists are skipped.
        if (assignment.getCustomFields() != null) {
            for (CustomFieldSet customField : assignment.getCustomFields()) {
                if (customField.getFields() != null) {
                    for (CustomField field : customField.getFields()) {
                        if (field.isRequired() && field.isResource()) return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean isCustomFieldsSubmitEnabled(Assignment assignment) {
        // Compares the raw status string, so every status other than invited or cancelled,
        // including one fromLocalStatus would not recognise, enables submission.
        return !AssignmentStatus.INVITED.getLocalStatus().equals(assignment.getStatus()) && !AssignmentStatus.CANCELLED.getLocalStatus().equals(assignment.getStatus());
    }


    public static boolean isAssessmentsRequired(Assignment assignment) {
        if (assignment.getAssessments() != null) {
            for (Assessment assessment : assignment.getAssessments()) {
                // One required assessment is enough; optional assessments never add the item.
                if (assessment.isRequired()) return true;
            }
        }

        return false;
    }

    public static boolean isDeliverablesRequired(Assignment assignment) {
        // Same test as hasDeliverables: a non-null, non-empty requirement list makes deliverables
        // a checklist item.
        return assignment.getDeliverablesConfiguration() != null &&
               assignment.getDeliverablesConfiguration().getDeliverableRequirements() != null &&
               !assignment.getDeliverablesConfiguration().getDeliverableRequirements().isEmpty();
    }

    public static boolean isConfirmationCompleted(Assignment assignment) {
        // Only the confirmed date decides completion; the confirm window fields play no part.
        return assignment.getConfirmedDate() != null;
    }

    public static boolean isCheckInOutCompleted(Assignment assignment) {
        // Done as soon as any one tracking entry has both a check-in and a check-out timestamp; an
        // entry with only a check-in does not count.
        if (assignment.getTimeTracking() != null && assignment.getTimeTracking().getTrackingEntries() != null && !assignment.getTimeTracking().getTrackingEntries().isEmpty()) {
            for (CheckInOutPair trackingEntry : assignment.getTimeTracking().getTrackingEntries()) {
                if ((trackingEntry.getCheckIn() != null && trackingEntry.getCheckIn().getTimestamp() != null) &&
                    (trackingEntry.getCheckOut() != null && trackingEntry.getCheckOut().getTimestamp() != null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCustomFieldsCompleted(Assignment assignment) {
        if (assignment.getCustomFields() != null) {
            // Unlike isCustomFieldsRequired, every field in every set must be complete, not just
            // required resource fields, so one incomplete optional field gives false; no custom
            // fields at all gives true.
            for (CustomFieldSet customField : assignment.getCustomFields()) {
                if (customField.getFields() != null) {
                    for (CustomField field : customField.getFields()) {
                        if (!field.isComplete()) return false;
                    }
                }
            }
        }

        return true;
    }

    public static boolean isAssessmentsCompleted(Assignment assignment) {
        if (assignment.getAssessments() != null) {
            // Only required assessments are checked, and each needs a latest attempt that is
            // complete; a null list or only optional assessments leaves the result true.
            for (Assessment assessment : assignment.getAssessments()) {
                if (assessment.isRequired()) {
                    if (assessment.getLatestAttempt() == null || !assessment.getLatestAttempt().isComplete()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public static boolean isDeliverablesCompleted(Assignment assignment) {
        if (assignment.getDeliverablesConfiguration() != null && assignment.getDeliverablesConfiguration().getDeliverableRequirements() != null) {
            // Each requirement needs at least its required number of non-rejected files: 3 uploads
            // with 1 rejected give 2 and satisfy a requirement of 2, while 2 rejected give 1 and
            // the method returns false.
            for (DeliverableRequirement deliverableRequirement : assignment.getDeliverablesConfiguration().getDeliverableRequirements()) {
                if (getApprovedDeliverables(deliverableRequirement) < deliverableRequirement.getRequiredNumberOfFiles()) {
                    return false;
                }
            }
        }

        return true;
    }

    private static int getApprovedDeliverables(DeliverableRequirement deliverableRequirement) {
        int numDeliverables = 0;
        // Starts from the total number of deliverables and subtracts each one
        // isRejectedDeliverable flags, so accepted and still-pending files both count; a null
        // requirement or an empty list yields 0.
        if (deliverableRequirement != null && deliverableRequirement.getDeliverables() != null && !deliverableRequirement.getDeliverables().isEmpty()) {
            numDeliverables = deliverableRequirement.getDeliverables().size();
            for (Deliverable deliverable : deliverableRequirement.getDeliverables()) {
                if (isRejectedDeliverable(deliverable)) {
                    numDeliverables--;
                }
            }
        }
        return numDeliverables;
    }

    //a deliverable counts as rejected unless it was uploaded after its rejection
    public static boolean isRejectedDeliverable(Deliverable deliverable) {
        // Timestamps compare numerically with >=, so rejected at 100 and uploaded at 100 counts as
        // rejected, an upload at 150 does not, and a null rejected date never counts.
        return deliverable.getRejectedDate() != null && (deliverable.getUploadDate() == null || deliverable.getRejectedDate() >= deliverable.getUploadDate());
    }

    public static boolean isPrintoutEnabled(Assignment assignment) {
        // A null flag counts as disabled.
        return assignment.getEnablePrintout() != null && assignment.getEnablePrintout();
    }

    public static boolean isPricingInternal(Assignment assignment) {
        // Reads the boolean internal flag on pricing; isInternalPayment compares the pricing type
        // instead, and nothing here ties the two together.
        return assignment.getPricing() != null && assignment.getPricing().getInternal() != null ? assignment.getPricing().getInternal() : false;
    }

    public static boolean isPricingNegotiationEnabled(Assignment assignment) {
        // Negotiation is on by default: only an explicit true in the disable flag turns it off,
        // and missing pricing or a null flag leaves it enabled.
        return assignment.getPricing() != null && assignment.getPricing().getDisablePriceNegotiation() != null ? !assignment.getPricing().getDisablePriceNegotiation() : true;
    }

    public static boolean isCounterOfferEnabled(Assignment assignment) {
        // Internal pricing blocks counter offers even when negotiation is enabled.
        return !isPricingInternal(assignment) && isPricingNegotiationEnabled(assignment);
    }

    public static boolean isConfirmWindowStarted(Assignment assignment) {
        boolean confirmWindowStarted = false;
        // Only assigned assignments with a window start qualify; the start is epoch milliseconds,
        // and !before(start) makes the exact start instant already count as started.
        if (assignment.getConfirmWindowStart() != null && assignment.getStatus().equals(AssignmentStatus.ASSIGNED.getLocalStatus())) {
            Date confirmWindow = new Date(assignment.getConfirmWindowStart());
            confirmWindowStarted = !new Date().before(confirmWindow);
        }

        return confirmWindowStarted;
    }

    public static boolean isGetSignatureVisible(Assignment assignment) {
        boolean signOff = false;
        if (hasDeliverables(assignment)) {
            // hasDeliverables guarantees a non-null, non-empty list before the loop. The loop does
            // not break, but any single sign-off requirement makes the result true. Null entries
            // and entries with a null raw type are skipped before the typed value is read.
            for (DeliverableRequirement deliverableRequirement : assignment.getDeliverablesConfiguration().getDeliverableRequirements()) {
                if (deliverableRequirement != null && deliverableRequirement.getType() != null) {
                    if (deliverableRequirement.getDeliverableRequirementType() == DeliverableRequirementType.SIGN_OFF) {
                        signOff = true;
                    }
                }
            }
        }

        return signOff;
    }

    public static boolean hasDeliverables(Assignment assignment) {
        return assignment.getDeliverablesConfiguration() != null &&
               assignment.getDeliverablesConfiguration().getDeliverableRequirements() != null &&
               !assignment.getDeliverablesConfiguration().getDeliverableRequirements().isEmpty();
    }



    public static boolean showDeliverableAttach(Assignment assignment) {
        AssignmentStatus assignmentStatus = AssignmentStatus.fromLocalStatus(assignment.getStatus());
        // Attachments are hidden for cancelled, invited, available and applied, and shown for
        // every other value fromLocalStatus returns.
        return assignmentStatus != AssignmentStatus.CANCELLED && assignmentStatus != AssignmentStatus.INVITED && assignmentStatus !=
               AssignmentStatus.AVAILABLE && assignmentStatus != AssignmentStatus.APPLIED;
    }

    public static boolean hasCheckinContactInformation(Assignment assignment) {
        // Delegates to the TimeTracking overload, which also handles null time tracking.
        return hasCheckinContactInformation(assignment.getTimeTracking());
    }

    public static boolean requiresPhoneCallCheckin(Assignment assignment) {
        return requiresPhoneCall (assignment.getTimeTracking());
    }

    public static boolean hasCheckinContactInformation(TimeTracking timeTracking) {
        // Both the contact name and the phone must be present; only null is checked, so empty
        // strings still count as present.
        return timeTracking != null
                && timeTracking.getCheckInContactName() != null
                && timeTracking.getCheckInContactPhone() != null;
    }

    private static boolean requiresPhoneCall(TimeTracking timeTracking) {
        // Null time tracking or a null call flag means no call is required.
        return timeTracking != null
                && timeTracking.getCheckInCallRequired() != null
                && timeTracking.getCheckInCallRequired();
    }

    public static boolean shouldShowCheckoutNote(Assignment assignment) {
        // Shown only when the flag is explicitly true.
        return assignment.getTimeTracking() != null && assignment.getTimeTracking().getShowCheckOutNote() != null &&
               assignment.getTimeTracking().getShowCheckOutNote();
    }

    public static boolean isPartsComplete(Assignment assignment) {
        // Each of the two scans below stops at its first match; a null list leaves both shipment
        // flags false.
        List<Shipment> shipments = assignment.getShipments();
        boolean hasReturnShipment = false;
        if (shipments != null) {
            for (Shipment s : shipments) {
                if (s.getReturnShipment()) {
                    hasReturnShipment = true;
                    break;
                }
            }
        }
        boolean hasOutboundShipment = false;
        if (shipments != null) {
            for (Shipment s : shipments) {
                if (!s.getReturnShipment()) {
                    hasOutboundShipment = true;
                    break;
                }
            }
        }

        // Boolean.TRUE.equals reads a null flag as false without unboxing.
        boolean noPartsUsed = Boolean.TRUE.equals(assignment.getNoPartsUsed());
        boolean noEmergencyPartsUsed = Boolean.TRUE.equals(assignment.getNoEmergencyPartsUsed());

        // have a return to add and a new part to add
        return (hasReturnShipment && hasOutboundShipment) ||
                // didn't use any parts and didn't do any emergencies
                (noPartsUsed && noEmergencyPartsUsed) ||
                // no parts used and a new part to add
                (noPartsUsed && hasOutboundShipment) ||
                // return item to add and didn't have emergencies
                (hasReturnShipment && noEmergencyPartsUsed);
    }

    public static boolean isPartsRequired(Assignment assignment) {
        // Parts become a checklist item only when stock-parts use is explicitly true.
        return Boolean.TRUE.equals(assignment.getUseStockParts());
    }

    public static boolean canComplete(Assignment assignment) {
        // Compares counts only. The completed count includes an item only when it is also
        // required, so equality means every required item is done. With nothing required, both
        // counts are 0 and the result is true.
        return AssignmentUtils.getCheckListNumItemCompleted(assignment) == AssignmentUtils.getCheckListNumItemRequired(assignment);
    }

    public static boolean hasAtLeastOneCheckInAndCheckOut(Assignment assignment) {
        return assignment.getTimeTracking() == null ||
               assignment.getTimeTracking().getTrackingEntries() == null ||
               assignment.getTimeTracking().getTrackingEntries().size() == 0 ||
               (assignment.getTimeTracking().getTrackingEntries().size() == 1 && assignment.getTimeTracking().getTrackingEntries().get(0).getCheckOut() == null);
    }

    public static boolean isCheckoutNoteRequired(TimeTracking timeTracking) {
        // Null time tracking or a null flag means no note is required.
        return timeTracking != null &&
                timeTracking.getCheckOutNoteRequired() != null &&
                timeTracking.getCheckOutNoteRequired();
    }

    public static boolean hasCheckoutNoteInstructions(TimeTracking timeTracking) {
        // TextUtils.isEmpty treats null and empty instructions the same.
        return timeTracking != null &&
                !TextUtils.isEmpty(timeTracking.getCheckOutNoteInstructions());
    }

    public static boolean isBeforeDeadline(Assignment assignment) {
        // With no schedule date or no deliverables configuration the deadline is null, which gives
        // false.
        Long deadlineDate = getDeadlineDate(assignment);

        return deadlineDate != null && deadlineDate > System.currentTimeMillis();
    }

    public static Long getDeadlineDate(Assignment assignment) {
        // Prefers the resolved window end, falls back to the resolved start, and adds the hours to
        // complete at 60L * 60 * 1000 = 3,600,000 ms per hour, computed in long; window end
        // 1,000,000 with 24 hours gives 87,400,000, and both branches need a deliverables
        // configuration, else null.
        if (assignment.getSchedule() != null && assignment.getSchedule().getResolvedWindowEnd() != null && assignment.getDeliverablesConfiguration() != null) {
            return assignment.getSchedule().getResolvedWindowEnd() + (assignment.getDeliverablesConfiguration().getHoursToComplete() * 60L * 60 * 1000);
        } else if (assignment.getSchedule() != null && assignment.getSchedule().getResolvedStart() != null && assignment.getDeliverablesConfiguration() != null) {
            return assignment.getSchedule().getResolvedStart() + (assignment.getDeliverablesConfiguration().getHoursToComplete() * 60L * 60 * 1000);
        } else {
            return null;
        }
    }

    public static boolean requiresManualCheckin(Assignment mAssignment) {
        // A null assignment, time tracking or flag gives false; this reads getCheckInRequiredFlag,
        // not the getCheckInRequired used by isCheckInOutRequired.
        return mAssignment != null
                && mAssignment.getTimeTracking() != null
                && mAssignment.getTimeTracking().getCheckInRequiredFlag() != null
                            ? mAssignment.getTimeTracking().getCheckInRequiredFlag()
                            : false;
    }

    public static int getCheckListProgress(Assignment assignment) {
        // Counts are held as floats so the division keeps its fraction before scaling to percent.
        float requiredItemCount = getCheckListNumItemRequired(assignment);
        float completedItemCount = getCheckListNumItemCompleted(assignment);

        // Guards against dividing by zero; no required items reads as 0 percent even though
        // canComplete is then true.
        if (requiredItemCount == 0) return 0;

        // The cast truncates: 2 of 3 gives 66.66, which returns 66, and 3 of 3 returns 100.
        return (int) (completedItemCount / requiredItemCount * 100);
    }

    public static int getCheckListNumItemRequired(Assignment assignment) {
        // Each of the six checks adds at most one, so the result ranges from 0 to 6.
        int numItemsRequired = 0;
        if (AssignmentUtils.isAssessmentsRequired(assignment)) numItemsRequired++;
        if (AssignmentUtils.isConfirmationRequired(assignment)) numItemsRequired++;
        if (AssignmentUtils.isDeliverablesRequired(assignment)) numItemsRequired++;
        if (AssignmentUtils.isCheckInOutRequired(assignment)) numItemsRequired++;
        if (AssignmentUtils.isCustomFieldsRequired(assignment)) numItemsRequired++;
        if (AssignmentUtils.isPartsRequired(assignment)) numItemsRequired++;

        return numItemsRequired;
    }

    public static int getCheckListNumItemCompleted(Assignment assignment) {
        int numItemsCompleted = 0;
        // Each item counts only when it is also required, because several completion checks return
        // true when there is nothing to check; without that, completed could exceed required and
        // break canComplete and getCheckListProgress.
        if (AssignmentUtils.isAssessmentsCompleted(assignment) && AssignmentUtils.isAssessmentsRequired(assignment))
            numItemsCompleted++;
        if (AssignmentUtils.isConfirmationCompleted(assignment) && AssignmentUtils.isConfirmationRequired(assignment))
            numItemsCompleted++;
        if (AssignmentUtils.isDeliverablesCompleted(assignment) && AssignmentUtils.isDeliverablesRequired(assignment))
            numItemsCompleted++;
        if (AssignmentUtils.isCheckInOutCompleted(assignment) && AssignmentUtils.isCheckInOutRequired(assignment))
            numItemsCompleted++;
        if (AssignmentUtils.isCustomFieldsCompleted(assignment) && AssignmentUtils.isCustomFieldsRequired(assignment))
            numItemsCompleted++;
        if (AssignmentUtils.isPartsComplete(assignment) && AssignmentUtils.isPartsRequired(assignment))
            numItemsCompleted++;

        return numItemsCompleted;
    }

    public static boolean hasPaymentTotal(Assignment assignment) {
        // A null assignment, payment or total each give false.
        return assignment != null && assignment.getPayment() != null && assignment.getPayment().getTotal() != null;
    }

    public static boolean isBeforeStartDate(Assignment assignment) {
        // With no schedule date the value is null and the result is false.
        Long latestStartDate = getLatestStartDate(assignment);

        return latestStartDate != null && latestStartDate > System.currentTimeMillis();
    }

    public static Long getLatestStartDate(Assignment assignment) {
        // Window end takes precedence over start, so for a windowed schedule the latest allowed
        // start is the window end.
        if (assignment.getSchedule() != null && assignment.getSchedule().getResolvedWindowEnd() != null) {
            return assignment.getSchedule().getResolvedWindowEnd();
        } else if (assignment.getSchedule() != null && assignment.getSchedule().getResolvedStart() != null) {
            return assignment.getSchedule().getResolvedStart();
        } else{
            return null;
        }
    }

    public static boolean isOffPlatformPayment(Assignment assignment) {
        // Offline payment holds only when the flag is explicitly true; a null anywhere gives
        // false.
        return assignment != null && assignment.getPricing() != null && assignment.getPricing().getOfflinePayment() != null &&
               assignment.getPricing().getOfflinePayment();
    }

    public static boolean hasAtLeastOneEmployerScheduleRequest(Assignment assignment) {
        // Returns true at the first negotiation with an employer reschedule request; a null
        // assignment or list gives false.
        if (assignment != null && assignment.getNegotiations() != null) {
            for (Negotiation negotiation: assignment.getNegotiations()) {
                if (negotiation.hasEmployerRescheduleRequest()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Negotiation getNegotiation(Assignment assignment) {
        if (assignment != null && assignment.getNegotiations() != null && !assignment.getNegotiations().isEmpty()) {
            // Only the first negotiation is returned and later ones are ignored; an empty or null
            // list gives null rather than an exception.
            return assignment.getNegotiations().get(0);
        }
        return null;
    }

    public static boolean hasCounterOffer(Assignment assignment) {
        boolean hasCounterOffer = false;
        // Counter offers are checked only for applied assignments, and the first negotiation must
        // be pending and carry pricing.
        if (assignment != null && AssignmentStatus.APPLIED.getLocalStatus().equals(assignment.getStatus())) {
            Negotiation negotiation = getNegotiation(assignment);
            if (negotiation != null && NegotiationApprovalStatus.PENDING.equals(negotiation.getApprovalStatus()) && negotiation.getPricing() != null) {
                hasCounterOffer = true;
            }
        }

        return hasCounterOffer;
    }

    /**
     * Can this assignment be fast funded currently.
     * @param assignment The assignment to check
     * @return true if can be fastfunded, false otherwise.
     */
    public static boolean hasFastFundEligible(Assignment assignment) {
        boolean hasFastFunds = false;

        // The stored feature-toggle preference gates everything: when it is false the result is
        // false whatever the assignment says. At least one of the eligible, fundable or funded
        // flags must also be true.
        if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get() && (Boolean.TRUE.equals(assignment.getFastFundsEligible()) || Boolean.TRUE.equals(assignment.getFastFundable()) || Boolean.TRUE.equals(assignment.getFastFunded()))) {
            switch (assignment.getAssignmentStatus()) {
                case ASSIGNED:
                case IN_PROGRESS:
                case ON_HOLD:
                case PENDING_APPROVAL:
                    // assignment can be fast funded if auto fast funds is enabled
                    hasFastFunds = Boolean.TRUE.equals(assignment.getAutoFastFundsEnabled());
                    break;
                case INVOICED:
                    // Invoiced work qualifies through auto fast funds or by already being fast
                    // funded.
                    hasFastFunds = Boolean.TRUE.equals(assignment.getAutoFastFundsEnabled()) || Boolean.TRUE.equals(assignment.getFastFunded());
                    break;
                case PAID:
                    // Paid work qualifies only when it was actually fast funded.
                    hasFastFunds = Boolean.TRUE.equals(assignment.getFastFunded());
                    break;
                // Other statuses, such as invited or cancelled, leave the result false.
                default:
                    break;
            }
        }
        return hasFastFunds;
    }

    public static boolean shouldShowPaymentInfo(Assignment assignment) {
        // Payment details need a payment object and one of three statuses: invoiced, paid or
        // pending approval.
        return assignment.getPayment() != null &&
               (AssignmentStatus.INVOICED.getLocalStatus().equals(assignment.getStatus()) ||
                AssignmentStatus.PAID.getLocalStatus().equals(assignment.getStatus()) ||
                AssignmentStatus.PENDING_APPROVAL.getLocalStatus().equals(assignment.getStatus()));
    }

    public static boolean isInternalPayment(Assignment assignment) {
        // Compares against the PricingUtils enum constant, so a null pricing type gives false.
        return assignment.getPricing() != null && assignment.getPricing().getPricingType() == PricingUtils.PricingType.INTERNAL;
    }
}
