/*
 * Builds the app's dialogs: a two-stage rate-and-review prompt that is shown at once, and
 * factories that return dialog fragments, not yet shown, for the caller to display. Most factories
 * fill a DialogMetaData.Builder with the application context, a hard-coded numeric id, and title,
 * body and button labels from string resources, then pass the built metadata to a fragment type's
 * newInstance. The fragment types used are ConfirmationDialogFragment, CircleDialogFragment,
 * CustomViewDialogFragment, ImageMaterialDialogFragment and AnimatedProgressDialogFragment. A few
 * factories format caller arguments into SpannableString content before building.
 */
package com.evdedor.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignmentdetails.dialog.InsufficientRequirementsDialogFragment;
import com.evdedor.android.core.dialog.AnimatedProgressDialogFragment;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.spans.CustomTypefaceSpan;
import com.evdedor.android.feed.ImageMaterialDialogFragment;
import com.evdedor.android.ratereview.RateReviewController;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.dialog.CustomViewDialogFragment;

/**
 * Holds no state. Except for the two requirements-not-met factories, every fragment factory builds
 * its metadata against EvdeDorApplication.getInstance(), so those calls depend on the application
 * instance being available.
 */
public class DialogUtils {

    /**
     * Shows the first-stage prompt immediately and returns it already visible. Tapping either
     * thumb icon closes it and opens the second stage, so thumbs up and thumbs down lead to the
     * same follow-up. Only the negative button calls the controller, invoking neverShowAgain after
     * dismissing.
     */
    public static Dialog showRateAndReviewDialog(final Context context, final RateReviewController rateReviewController) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.global_rate_review, null);

        builder.setView(dialogView);
        builder.setNegativeButton(context.getString(R.string.rate_review_dont_ask_again), (dialog, i) -> {
            dialog.dismiss();
            rateReviewController.neverShowAgain();
        });
        // Created before the click listener so the lambda can capture this final reference and
        // dismiss the dialog it belongs to.
        final Dialog dialog = builder.create();

        View.OnClickListener onClickListener = view -> {
            if (dialog != null) {
                dialog.dismiss();
                showRateAndReviewDialogPart2(context, rateReviewController);
            }
        };
        dialogView.findViewById(R.id.rate_review_thumb_down).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.rate_review_thumb_up).setOnClickListener(onClickListener);

        dialog.show();
        return dialog;
    }

    /**
     * Second stage, shown with MaterialDialog. Each button runs one controller method and then
     * dismisses: positive calls shareAppFeedback, negative calls askLater, and neutral calls
     * rateApp. showRateAndReviewDialog ignores the returned dialog.
     */
    private static Dialog showRateAndReviewDialogPart2(Context context, final RateReviewController rateReviewController) {
        return new MaterialDialog.Builder(context)
                .content(R.string.rate_review_feedback_message)
                .positiveText(R.string.settings_activity_share_app_feedback)
                .negativeText(R.string.rate_review_later)
                .neutralText(R.string.rate_review_rate_now)
                .onPositive((dialog, which) -> {
                    rateReviewController.shareAppFeedback(context);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    rateReviewController.askLater();
                    dialog.dismiss();
                })
                .onNeutral((dialog, which) -> {
                    rateReviewController.rateApp(context);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Apply failure, id 1000. Call support sits on the negative button and Try later on the
     * positive. The accept, counter-offer and add-tax failure dialogs use the same pairing.
     */
    public static ConfirmationDialogFragment getApplyFailureDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1000)
            .title(R.string.assignment_details_apply_failure_title)
            .content(R.string.assignment_details_activity_apply_failure_message)
            .negative(R.string.global_call_support)
            .positive(R.string.global_try_later)
            .build());
    }

    /**
     * Passes the assignment id straight to InsufficientRequirementsDialogFragment without any
     * DialogMetaData. This method and the accept variant below differ only in the title resource.
     */
    public static InsufficientRequirementsDialogFragment getRequirementsNotMetFailureDialogApply(Long assignmentId) {
        return InsufficientRequirementsDialogFragment.newInstance(assignmentId,
            R.string.assignment_details_apply_failure_title);
    }

    public static InsufficientRequirementsDialogFragment getRequirementsNotMetFailureDialogAccept(Long assignmentId) {
        return InsufficientRequirementsDialogFragment.newInstance(assignmentId,
            R.string.assignment_details_accept_failure_title);
    }

    /**
     * Accept failure, id 1001; same buttons as the apply failure dialog, with an accept-specific
     * title and message.
     */
    public static ConfirmationDialogFragment getAcceptFailureDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1001)
            .title(R.string.assignment_details_accept_failure_title)
            .content(R.string.assignment_details_activity_accept_failure_message)
            .negative(R.string.global_call_support)
            .positive(R.string.global_try_later)
            .build());
    }

    /**
     * Reuses id 1000 and the apply-failure message from getApplyFailureDialog; only the title
     * resource differs.
     */
    public static ConfirmationDialogFragment getCounterOfferFailureDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1000)
            .title(R.string.assignment_details_counteroffer_failure_title)
            .content(R.string.assignment_details_activity_apply_failure_message)
            .negative(R.string.global_call_support)
            .positive(R.string.global_try_later)
            .build());
    }

    /**
     * Pending tax verification, id 1004. It shares its title and both button labels with
     * getAddTaxAddedSuccessDialog and differs in id and message.
     */
    public static CircleDialogFragment getAddTaxPendingVerificationDialog() {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1004)
            .title(R.string.tax_dialog_tax_info_submitted)
            .content(R.string.tax_dialog_pending_tax_verification_message)
            .negative(R.string.tax_dialog_another_time)
            .positive(R.string.tax_dialog_yes)
            .build());
    }

    /**
     * Tax added, id 1003; shares its title and buttons with the pending-verification variant
     * above.
     */
    public static CircleDialogFragment getAddTaxAddedSuccessDialog() {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1003)
            .title(R.string.tax_dialog_tax_info_submitted)
            .content(R.string.tax_dialog_added_tax_message)
            .negative(R.string.tax_dialog_another_time)
            .positive(R.string.tax_dialog_yes)
            .build());
    }

    /**
     * Tax submission failure, id 1005, with the call-support and try-later button pair.
     */
    public static ConfirmationDialogFragment getAddTaxFailureDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1005)
            .title(R.string.add_tax_failure_dialog_title)
            .content(R.string.add_tax_failure_dialog_message)
            .negative(R.string.global_call_support)
            .positive(R.string.global_try_later)
            .build());
    }

    /**
     * Confirmation before tax info is submitted, id 1006, with Cancel as negative and Submit as
     * positive. The bank variant below follows the same pattern with id 1011.
     */
    public static ConfirmationDialogFragment getConfirmTaxSubmitDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(1006)
                .title(R.string.add_tax_confirmation_dialog_title)
                .content(R.string.add_tax_confirmation_dialog_body)
                .negative(R.string.global_cancel)
                .positive(R.string.global_submit)
                .build());
    }

    /**
     * Tax update notice, id 1018; its single OK button is set as the negative button, not the
     * positive one.
     */
    public static CircleDialogFragment getAddTaxUpdateSuccessDialog() {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1018)
            .title(R.string.tax_dialog_tax_info_update_submitted)
            .content(R.string.tax_dialog_tax_updated_message)
            .negative(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Bank info pending verification, id 1008, with a single positive OK button.
     */
    public static CircleDialogFragment getBankInfoPendingVerificationDialog() {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1008)
            .title(R.string.add_bank_dialog_pending_verification_title)
            .content(R.string.add_bank_dialog_pending_verification_message)
            .positive(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Bank info added, id 1009, built the same way as the pending-verification dialog above.
     */
    public static CircleDialogFragment getBankInfoAddedDialog() {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1009)
            .title(R.string.add_bank_dialog_added_title)
            .content(R.string.add_bank_dialog_added_message)
            .positive(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Bank verified, id 1010; like the tax update notice, its only OK button is the negative one.
     */
    public static CircleDialogFragment getVerifyBankVerifiedDialog() {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1010)
            .title(R.string.verify_account_verifed_title)
            .content(R.string.verify_account_verified_message)
            .negative(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Bank submission confirmation, id 1011, with Cancel and Submit buttons.
     */
    public static ConfirmationDialogFragment getConfirmBankSubmitDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(1011)
                .title(R.string.add_bank_confirmation_dialog_title)
                .content(R.string.add_bank_confirmation_dialog_body)
                .negative(R.string.global_cancel)
                .positive(R.string.global_submit)
                .build());
    }

    /**
     * PayPal info added, id 1012, with a single positive OK button.
     */
    public static CircleDialogFragment getPayPalInfoAddedDialog() {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(1012)
                .title(R.string.add_paypal_dialog_added_title)
                .content(R.string.add_paypal_dialog_added_message)
                .positive(R.string.global_dialog_ok)
                .build());
    }

    /**
     * No content text is set; the body comes from the passed layout resource. It shares its title
     * with the transit and FIN variant below, which differs only in id 1014 and layout.
     */
    public static CustomViewDialogFragment getFindRoutingAndAccountNumberDialog() {
        return CustomViewDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1013)
            .title(R.string.find_routing_account_dialog_title)
            .positive(R.string.global_dialog_got_it)
            .build(),
            R.layout.fragment_find_us_bank_info_dialog_layout);
    }

    public static CustomViewDialogFragment getFindTransitFinAndAccountNumberDialog() {
        return CustomViewDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1014)
            .title(R.string.find_routing_account_dialog_title)
            .positive(R.string.global_dialog_got_it)
            .build(),
            R.layout.fragment_find_cdn_bank_info_dialog_layout);
    }

    /**
     * The flag chooses the id and the body together: true gives id 1015 with the accept body, and
     * false gives id 1016 with the apply body. The two cases therefore carry different ids.
     */
    public static ConfirmationDialogFragment getSchedulingConflictErrorDialog(boolean applicant) {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(applicant ? 1015 : 1016)
                .title(R.string.assignment_scheduling_conflict_dialog_title)
                .content(applicant ? R.string.assignment_scheduling_conflict_dialog_accept_body :
                    R.string.assignment_scheduling_conflict_dialog_apply_body)
                .positive(R.string.global_dialog_ok)
                .build());
    }

    /**
     * Location prompt with a map drawable, id 1, built through the Kotlin companion's newInstance.
     * The permission variant below shares the image and Cancel button and uses id 0.
     */
    public static ImageMaterialDialogFragment getEnableLocationDialog() {
        DialogMetaData dialogMetaData = new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1)
            .title(R.string.find_work_location_dialog_title)
            .content(R.string.find_work_location_dialog_description)
            .negative(R.string.global_cancel)
            .positive(R.string.find_work_location_dialog_positive_button)
            .image(R.drawable.find_work_dialog_fragment_map)
            .build();
        return ImageMaterialDialogFragment.Companion.newInstance(dialogMetaData);
    }

    public static ImageMaterialDialogFragment getPermissionDialog() {
        DialogMetaData dialogMetaData = new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(0)
            .title(R.string.find_work_permission_dialog_title)
            .content(R.string.find_work_permission_dialog_description)
            .negative(R.string.global_cancel)
            .positive(R.string.find_work_permission_dialog_positive_button)
            .image(R.drawable.find_work_dialog_fragment_map)
            .build();
        return ImageMaterialDialogFragment.Companion.newInstance(dialogMetaData);
    }

    /**
     * Fills the body template with the caller's time and date text, then styles from the first
     * occurrence of that text to the end of the string. For example, a 30-character result whose
     * date starts at index 12 gets the font on indices 12 to 29, so any text after the date is
     * styled too.
     */
    public static ConfirmationDialogFragment getAcceptNegotiationRescheduleDialog(String timeDate) {
        Context context = EvdeDorApplication.getInstance();

        String content = String.format(context.getString(R.string.reschedule_dialog_body), timeDate);
        SpannableString spannableStringBuilder = new SpannableString(content);
        // indexOf returns the first match. If the template text before the placeholder contained
        // the same characters as timeDate, the styling would start at that earlier position.
        int start = content.indexOf(timeDate);
        int end = spannableStringBuilder.length();

        // Render the date and everything after it in the semi-bold font
        Typeface face = ResourcesCompat.getFont(context, R.font.open_sans_semi_bold);
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", face);
        // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not over
        // text inserted at its end.
        spannableStringBuilder.setSpan(typefaceSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Id 1019. It sets callBackOverrideByParent(true), as getBulkDeclineConfirmationDialog
        // does, while the remove-part dialog sets it to false.
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1019)
            .title(R.string.reschedule_dialog_title)
            .content(spannableStringBuilder)
            .negative(R.string.global_cancel)
            .positive(R.string.global_accept).callBackOverrideByParent(true)
            .build());
    }

    /**
     * Private notes explainer, id 1020, with only a positive OK button.
     */
    public static ConfirmationDialogFragment getPrivateNotesDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1020)
            .title(R.string.assignment_details_private_notes)
            .content(R.string.private_notes_dialog_body)
            .positive(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Bulk decline confirmation, id 1021, with Decline as positive and Cancel as negative.
     * callBackOverrideByParent is true, matching the reschedule dialog.
     */
    public static ConfirmationDialogFragment getBulkDeclineConfirmationDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1021)
            .title(R.string.bulk_decline_confirmation_dialog_title)
            .content(R.string.bulk_decline_confirmation_dialog_body)
            .positive(R.string.decline)
            .negative(R.string.global_cancel)
            .callBackOverrideByParent(true)
            .build());
    }

    /**
     * Formats the progress template with 0 and total, so the dialog opens at zero completed; with
     * total 5 the format arguments are (0, 5). Only this starting text is set here.
     */
    public static AnimatedProgressDialogFragment getBulkDeclineProgressDialog(int total) {
        String progressString = EvdeDorApplication.getInstance().getString(R.string.bulk_decline_progress_dialog_body);
        AnimatedProgressDialogFragment animatedProgressDialogFragment = AnimatedProgressDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1022)
            .content(new SpannableString(String.format(progressString, 0, total)))
            .image(R.drawable.global_check_mark_animation)
            .build());
        // Not cancelable, so back presses and taps outside do not close it.
        animatedProgressDialogFragment.setCancelable(false);
        return animatedProgressDialogFragment;
    }

    /**
     * Bulk decline error, id 1023, with a single OK.
     */
    public static ConfirmationDialogFragment getBulkDeclineErrorDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1023)
            .title(R.string.bulk_decline_error_dialog_title)
            .content(R.string.bulk_decline_error_dialog_body)
            .positive(R.string.global_dialog_ok)
            .build());
    }

    /**
     * TFA disable confirmation, id 1024, with only a positive Disable button and no negative one.
     */
    public static ConfirmationDialogFragment getDisableTFAConfirmationDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(1024)
                .title(R.string.tfa_disable_dialog_title)
                .content(R.string.tfa_disable_dialog_body)
                .positive(R.string.two_factor_authentication_disable)
                .build());
    }

    /**
     * Hyperwallet add-account error, id 1025, pairing Call support with OK.
     */
    public static ConfirmationDialogFragment getHyperwalletAddAccountErrorDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1025)
            .title(R.string.hyperwallet_add_account_error_dialog_title)
            .content(R.string.hyperwallet_add_account_error_dialog_content)
            .negative(R.string.global_call_support)
            .positive(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Archive-all confirmation, id 1026. The same archive string serves as both the title and the
     * positive button label.
     */
    public static ConfirmationDialogFragment getUserNotificationsArchiveAllDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1026)
            .title(R.string.user_notifications_archive)
            .content(R.string.user_notifications_archive_all_confirmation)
            .negative(R.string.global_cancel)
            .positive(R.string.user_notifications_archive)
            .build());
    }

    /**
     * A null or empty part name is replaced by the this-part placeholder string. A non-empty part
     * number selects the two-argument body, and otherwise the one-argument body is used. For
     * example, a null name with number P-7 fills the two-argument body with the placeholder and
     * P-7.
     */
    public static ConfirmationDialogFragment getAssignmentRemovePartDialog(String partName, String partNumber) {
        if (TextUtils.isEmpty(partName)) {
            partName = EvdeDorApplication.getInstance().getString(R.string.part_stock_remove_part_this_part);
        }
        SpannableString spannableString;
        if (!TextUtils.isEmpty(partNumber)) {
            spannableString = new SpannableString(EvdeDorApplication.getInstance().getString(
                R.string.part_stock_remove_part_dialog_body,
                partName,
                partNumber));
        } else {
            spannableString = new SpannableString(EvdeDorApplication.getInstance().getString(
                R.string.part_stock_remove_part_dialog_body_no_part_number,
                partName));
        }
        // Id 1027; callBackOverrideByParent is explicitly set to false.
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1027)
            .title(R.string.part_stock_remove_part)
            .content(spannableString)
            .negative(R.string.global_cancel)
            .positive(R.string.part_stock_remove_part_dialog_remove).callBackOverrideByParent(false)
            .build());
    }

    /**
     * Exit background check, id 1028, with No and Yes buttons.
     */
    public static ConfirmationDialogFragment getExitBackgroundCheckDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1028)
            .title(R.string.background_check_exit_dialog_title)
            .content(R.string.background_check_exit_dialog_description)
            .negative(R.string.global_no)
            .positive(R.string.global_yes)
            .build());
    }

    /**
     * Fingerprint enrollment prompt, id 1029, whose positive button carries the settings label.
     */
    public static ConfirmationDialogFragment getFingerprintEnrollmentCheckDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1029)
            .title(R.string.fingerprint_id)
            .content(R.string.fingerprint_enrollment_dialog)
            .negative(R.string.global_cancel)
            .positive(R.string.fingerprint_enrollment_dialog_settings)
            .build());
    }

    /**
     * Auto-withdrawal removal, id 1030, with Cancel and Remove buttons.
     */
    public static ConfirmationDialogFragment getRemoveAutoWithdrawDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1030)
            .title(R.string.remove_automatic_withdrawal)
            .content(R.string.remove_auto_withdrawal_dialog_content)
            .negative(R.string.global_cancel)
            .positive(R.string.global_action_remove)
            .build());
    }

    /**
     * Tiered pricing info, id 1032, with no title and only a negative got-it button.
     */
    public static ConfirmationDialogFragment getCounterOfferTieredPricingInfoDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1032)
            .content(R.string.counter_offer_tiered_pricing_dialog)
            .negative(R.string.global_dialog_ok_got_it)
            .build());
    }

    /**
     * Fast funds info, id 1033, with a single OK.
     */
    public static ConfirmationDialogFragment getFastFundsInfoDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1033)
            .title(R.string.fast_funds_dialog_title)
            .content(R.string.fast_funds_dialog_content)
            .positive(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Id 1038. It reads the HTML string through the passed context, parses it with Html.fromHtml,
     * and wraps the resulting Spanned in a SpannableString so its markup spans carry into the
     * content. The builder still uses the application instance.
     */
    public static ConfirmationDialogFragment getBackgroundCheckBadgeDialog(Context context) {
        return ConfirmationDialogFragment.newInstance(
            new DialogMetaData.Builder(EvdeDorApplication.getInstance())
                .id(1038)
                .title(R.string.background_check_tool_tip_title)
                .content(
                    SpannableString.valueOf(
                        Html.fromHtml(context.getString(R.string.background_check_tool_tip_message))
                    )
                )
                .positive(R.string.global_dialog_ok)
                .build()
        );
    }

    /**
     * Marketplace info, id 1035, with a single OK.
     */
    public static ConfirmationDialogFragment getMarketplaceInfoDialog() {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1035)
            .title(R.string.assignment_details_marketplace_dialog_title)
            .content(R.string.assignment_details_marketplace_dialog_desc)
            .positive(R.string.global_dialog_ok)
            .build());
    }

    /**
     * Every dialog built here gets id 1034 whatever resources are passed, so all dialogs from this
     * factory share that id.
     */
    public static ConfirmationDialogFragment getGlobalAlertDialog(int title, int content, int positiveBtn, int negativeBtn) {
        return ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(1034)
            .title(title)
            .content(content)
            .positive(positiveBtn)
            .negative(negativeBtn)
            .build());
    }

    /**
     * The caller picks the id and the image. The raw content string is wrapped in a
     * SpannableString, and null is passed for the negative button.
     */
    public static CircleDialogFragment getGlobalCircleAlertDialog(int id, int title, String content, int positiveBtn, int image) {
        return CircleDialogFragment.newInstance(new DialogMetaData.Builder(EvdeDorApplication.getInstance())
            .id(id)
            .title(title)
            .content(new SpannableString(content))
            .positive(positiveBtn)
            .negative(null)
            .image(image)
            .build());
    }
}
