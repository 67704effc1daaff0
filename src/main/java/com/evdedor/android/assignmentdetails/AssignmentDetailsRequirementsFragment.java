/*
 * Builds the requirements tab of an assignment's details. When an assignment arrives, a chain of
 * configure methods fills or hides each section in page order: instructions, skills, attachments,
 * assessments, custom fields, parts, emergency parts, code of conduct and terms. The divider under
 * the lowest shown section is then hidden, so nothing trails the page. Separately delivered
 * requirements go to a view controller that is rebuilt for each new view, and attachment taps go
 * to an AssetService whose downloads are completed through a broadcast receiver. Part switches,
 * part removals and child-activity results call the service or the delegate and end in a refetch
 * that runs the configure chain again.
 */
package com.evdedor.android.assignmentdetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.controllers.AssignmentDetailsRequirementsViewController;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignmentdetails.modal.AddPartActivity;
import com.evdedor.android.assignmentdetails.modal.OrderEmergencyPartActivity;
import com.evdedor.android.assignmentdetails.views.AssignmentAssessmentView;
import com.evdedor.android.assignmentdetails.views.AssignmentAttachmentView;
import com.evdedor.android.assignmentdetails.views.EmergencyPartView;
import com.evdedor.android.assignmentdetails.views.PartStockView;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assessment;
import com.evdedor.android.assignments.model.Asset;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentBuilder;
import com.evdedor.android.assignments.model.Shipment;
import com.evdedor.android.core.service.AssetService;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.customfields.CustomFieldsActivity;
import com.evdedor.android.databinding.FragmentAssignmentDetailsRequirementsBinding;
import com.evdedor.android.laborcloud.model.Requirement;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Registers itself as listener on the attachment and assessment rows it creates, so their taps
 * come back to attachmentClicked and assessmentButtonClicked; it also reads the inherited
 * assignment, assignmentId and service fields.
 */
public class AssignmentDetailsRequirementsFragment extends AssignmentDetailsFragment implements AssignmentAttachmentView.AssignmentAttachmentViewListener, AssignmentAssessmentView.AssignmentAssessmentViewListener {
    /**
     * Created in onCreate with the application context and added as an observer of this fragment's
     * lifecycle; it loads its shared preferences before any attachment can be tapped.
     */
    AssetService assetService;
    /**
     * Null between onDestroyView and the next onCreateView or requirements delivery; both of those
     * entry points create it again when it is missing.
     */
    AssignmentDetailsRequirementsViewController requirementsViewController;
    /**
     * Registered with the host activity in onCreate and unregistered in onDestroy, so it lives as
     * long as the fragment rather than its view.
     */
    public BroadcastReceiver downloadFinishedReceiver;
    /**
     * Replaced on every onCreateView; all configure and visibility helpers write through it, so
     * they work on whichever view was inflated last.
     */
    FragmentAssignmentDetailsRequirementsBinding binding;

    /**
     * Puts the id in the arguments bundle under the key "id", which the system keeps when it
     * recreates the fragment.
     */
    public static AssignmentDetailsRequirementsFragment newInstance(long assignmentId) {
        AssignmentDetailsRequirementsFragment assignmentDetailsRequirementsFragment = new AssignmentDetailsRequirementsFragment();
        Bundle args = new Bundle();
        args.putLong("id", assignmentId);
        assignmentDetailsRequirementsFragment.setArguments(args);
        return assignmentDetailsRequirementsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate runs, so they are already set during the
        // base class's own creation steps.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Registering the service as a lifecycle observer lets it follow this fragment's lifecycle
        // events without the fragment forwarding them by hand.
        assetService = new AssetService(EvdeDorApplication.getInstance().getApplicationContext());
        getLifecycle().addObserver(assetService);
        assetService.loadSharedPrefs();

        downloadFinishedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Falls back to 0 when the broadcast carries no download id; the id is passed on
                // to the service without any check.
                Long dID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
                assetService.finishedDownload(dID);
            }
        };
        // Registration is skipped when there is no activity; onDestroy makes the same null check
        // before unregistering.
        if (getActivity() != null) {
            // On API 33 and later the receiver is registered as not exported, so other apps cannot
            // deliver this action to it; older versions have no such flag and use the two-argument
            // call.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(downloadFinishedReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(downloadFinishedReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }

        }
    }

    /**
     * Empties only the containers of generated attachment and assessment rows; every other section
     * keeps its last state until the next fetch rewrites it.
     */
    private void clearViews() {
        binding.fragmentAssignmentRequirementsAttachmentsContainer.removeAllViews();
        binding.fragmentAssignmentRequirementsAssessmentsContainer.removeAllViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Unregisters from the same host activity it was registered with in onCreate, pairing
            // the two lifecycle ends.
            getActivity().unregisterReceiver(downloadFinishedReceiver);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set before super.onCreateView runs, so the overrides below that return
        // its views can already be used from there.
        binding = FragmentAssignmentDetailsRequirementsBinding.inflate(inflater, container, false);

        // The controller is created for each new view, since onDestroyView releases it.
        // onAssignmentRequirementsFetched creates it too if the requirements arrive first.
        if (requirementsViewController == null) {
            requirementsViewController = new AssignmentDetailsRequirementsViewController(this, binding);
        }
        // Listeners are attached once per inflated view, because each onCreateView produces a new
        // binding with new buttons.
        setOnClickListeners();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Wires the three action buttons; each handler reads the assignment field set by the base
     * class.
     */
    private void setOnClickListeners() {
        binding.fragmentAssignmentDetailsRequirementsCustomFieldsButton.setOnClickListener(v -> onCustomFieldClicked());
        binding.fragmentAssignmentRequirementsPartStockAdd.setOnClickListener(v -> onAddPartClicked());
        binding.fragmentAssignmentRequirementsEmergencyPartOrder.setOnClickListener(v -> onOrderEmergencyPartClicked());
    }

    @Override
    public void onAssignmentFetched(@NonNull Assignment assignment) {
        super.onAssignmentFetched(assignment);
        // Clears the overlay that part switches, part removal and child-activity results turn on
        // before they ask for a refetch.
        getDelegate().showFullScreenTransparentLoading(false);
        // Hidden up front and shown again below only when no section and no terms were shown.
        binding.fragmentAssignmentRequirementsNoData.setVisibility(View.GONE);
        // Each configure method returns its own divider when its section is shown and null when
        // hidden; the last non-null one is kept as bottomDivider. Example: with instructions and
        // attachments shown and nothing after them, bottomDivider ends as the attachments divider,
        // because the later nulls never replace it.
        View bottomDivider = configureInstructionsView(assignment);
        View skillsDivider = configureSkillsView(assignment);
        bottomDivider = (skillsDivider != null) ? skillsDivider : bottomDivider;
        View attachmentsDivider = configureAttachmentsView(assignment);
        bottomDivider = (attachmentsDivider != null) ? attachmentsDivider : bottomDivider;
        View assessmentsDivider = configureAssessmentsView(assignment);
        bottomDivider = (assessmentsDivider != null) ? assessmentsDivider : bottomDivider;
        View customFieldDivider = configureCustomFieldView(assignment);
        bottomDivider = (customFieldDivider != null) ? customFieldDivider : bottomDivider;
        View partsDivider = configurePartsView(assignment);
        bottomDivider = (partsDivider != null) ? partsDivider : bottomDivider;
        View emergencyPartsDivider = configureEmergencyPartsView(assignment);
        bottomDivider = (emergencyPartsDivider != null) ? emergencyPartsDivider : bottomDivider;
        View codeOfConductDivider = configureCodeOfConduct(assignment);
        bottomDivider = (codeOfConductDivider != null) ? codeOfConductDivider : bottomDivider;

        // Terms come last and have no divider of their own. Without terms, the lowest section's
        // divider is hidden so no line trails the page, and if no section returned a divider the
        // no-data message appears instead. With terms, every divider stays, separating the last
        // section from the terms.
        if (!configureTerms(assignment)) {
            if (bottomDivider != null) {
                bottomDivider.setVisibility(View.GONE);
            } else {
                binding.fragmentAssignmentRequirementsNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    void onAssignmentRequirementsFetched(@NonNull List<Requirement> requirements) {
        super.onAssignmentRequirementsFetched(requirements);
        if (requirementsViewController == null) {
            requirementsViewController = new AssignmentDetailsRequirementsViewController(this, binding);
        }
        requirementsViewController.bind(requirements, assignment.getStatus(), this.assignmentId);
    }

    /**
     * Returns whether terms are shown, which tells onAssignmentFetched if anything follows the
     * last divider; the text has its newlines replaced and is then rendered with Html.fromHtml.
     */
    private boolean configureTerms(@NonNull Assignment assignment) {
        if (TextUtils.isEmpty(assignment.getTermsOfAgreement())) {
            binding.fragmentAssignmentRequirementsTermsTitle.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsTermsInfo.setVisibility(View.GONE);
            return false;
        } else {
            binding.fragmentAssignmentRequirementsTermsTitle.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsTermsInfo.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsTermsInfo.setText(Html.fromHtml(FormatUtils.replaceNewLineCharacters(assignment.getTermsOfAgreement())));
            return true;
        }
    }

    /**
     * Shows the code of conduct as HTML together with its divider and returns that divider, or
     * hides all three views and returns null when the text is null or empty.
     */
    private View configureCodeOfConduct(@NonNull final Assignment assignment) {
        if (TextUtils.isEmpty(assignment.getCodeOfConduct())) {
            binding.fragmentAssignmentRequirementsCodeOfConductTitle.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsCodeOfConductInfo.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsSepCodeOfConduct.setVisibility(View.GONE);
            return null;
        } else {
            binding.fragmentAssignmentRequirementsCodeOfConductTitle.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsCodeOfConductInfo.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsCodeOfConductInfo.setText(Html.fromHtml(FormatUtils.replaceNewLineCharacters(assignment.getCodeOfConduct())));
            binding.fragmentAssignmentRequirementsSepCodeOfConduct.setVisibility(View.VISIBLE);
            return binding.fragmentAssignmentRequirementsSepCodeOfConduct;
        }
    }

    /**
     * Stock-parts assignments go to the status-driven setup and return the parts divider.
     * Otherwise the shipping block is shown when the worker supplies parts or a shipments list
     * exists; each address and details line appears only with non-empty text. When neither
     * applies, the whole section including its title is hidden and null is returned.
     */
    @SuppressLint("ResourceType")
    private View configurePartsView(@NonNull Assignment assignment) {
        // Default display title
        binding.fragmentAssignmentRequirementsPartsTitle.setVisibility(View.VISIBLE);

        //Stock part
        if (Boolean.TRUE.equals(assignment.getUseStockParts())) {
            configurePartStockFromAssignmentStatus(assignment);
            return binding.fragmentAssignmentRequirementsSepParts;
        }

        // Regular part
        else {
            // A non-null shipments list qualifies even when it is empty.
            if (Boolean.TRUE.equals(assignment.getWorkerSuppliesParts()) || assignment.getShipments() != null) {
                setPartsVisibility(View.VISIBLE);
                // Both helpers set the shared parts divider, so its final visibility comes from
                // whichever of them runs last.
                setPartStockVisibility(View.GONE);

                // Sent to
                String sentToAddress = FormatUtils.assignmentDetailsPartsAddressFormat(true, assignment);
                if (TextUtils.isEmpty(sentToAddress)) {
                    binding.fragmentAssignmentRequirementsPartsSentToAddress.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsPartsSentToAddress.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsPartsSentToAddress.setText(sentToAddress);
                }

                String sentToDetails = FormatUtils.assignmentDetailsPartsFormat(true, assignment);
                if (TextUtils.isEmpty(sentToDetails)) {
                    binding.fragmentAssignmentRequirementsPartsSentToDetails.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsPartsSentToDetails.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsPartsSentToDetails.setText(sentToDetails);
                }

                // The label stays as setPartsVisibility left it unless both lines under it are
                // empty. Example: no sent-to address and no sent-to details hide the label too.
                if (TextUtils.isEmpty(sentToAddress) && TextUtils.isEmpty(sentToDetails)) {
                    binding.fragmentAssignmentRequirementsPartsSentToLabel.setVisibility(View.GONE);
                }

                // Return address
                String returnAddress = FormatUtils.assignmentDetailsPartsAddressFormat(false, assignment);
                if (TextUtils.isEmpty(returnAddress)) {
                    binding.fragmentAssignmentRequirementsPartsReturnAddress.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsPartsReturnAddress.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsPartsReturnAddress.setText(returnAddress);
                }

                String returnDetails = FormatUtils.assignmentDetailsPartsFormat(false, assignment);
                if (TextUtils.isEmpty(returnDetails)) {
                    binding.fragmentAssignmentRequirementsPartsReturnDetails.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsPartsReturnDetails.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsPartsReturnDetails.setText(returnDetails);
                }

                if (TextUtils.isEmpty(returnAddress) && TextUtils.isEmpty(returnDetails)) {
                    binding.fragmentAssignmentRequirementsPartsReturnLabel.setVisibility(View.GONE);
                }

                return binding.fragmentAssignmentRequirementsSepParts;
            }
            else {
                setPartsVisibility(View.GONE);
                setPartStockVisibility(View.GONE);
                binding.fragmentAssignmentRequirementsPartsTitle.setVisibility(View.GONE);
                return null;
            }
        }
    }

    /**
     * Follows the same three branches as configurePartsView for the emergency section: stock
     * handling by status, the shipping block, or everything hidden. There is no always-shown title
     * here, because both emergency visibility helpers set the emergency title themselves.
     */
    @SuppressLint("ResourceType")
    private View configureEmergencyPartsView(@NonNull Assignment assignment) {
        //Stock emergency part
        if (Boolean.TRUE.equals(assignment.getUseStockParts())) {
            configureEmergencyPartFromAssignmentStatus(assignment);
            return binding.fragmentAssignmentRequirementsSepEmergencyParts;
        }

        // Regular emergency part
        else {
            if (Boolean.TRUE.equals(assignment.getWorkerSuppliesParts()) || assignment.getShipments() != null) {
                setEmergencyPartsVisibility(View.VISIBLE);
                // Both emergency helpers set the emergency title and divider, so the values from
                // this second call are the ones that stay.
                setEmergencyPartStockVisibility(View.GONE);

                // Sent to
                String sentToAddress = FormatUtils.assignmentDetailsPartsAddressFormat(true, assignment);
                if (TextUtils.isEmpty(sentToAddress)) {
                    binding.fragmentAssignmentRequirementsEmergencyPartsSentToAddress.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsEmergencyPartsSentToAddress.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsEmergencyPartsSentToAddress.setText(sentToAddress);
                }

                String sentToDetails = FormatUtils.assignmentDetailsPartsFormat(true, assignment);
                if (TextUtils.isEmpty(sentToDetails)) {
                    binding.fragmentAssignmentRequirementsEmergencyPartsSentToDetails.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsEmergencyPartsSentToDetails.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsEmergencyPartsSentToDetails.setText(sentToDetails);
                }

                if (TextUtils.isEmpty(sentToAddress) && TextUtils.isEmpty(sentToDetails)) {
                    binding.fragmentAssignmentRequirementsEmergencyPartsSentToLabel.setVisibility(View.GONE);
                }

                // Return address
                String returnAddress = FormatUtils.assignmentDetailsPartsAddressFormat(false, assignment);
                if (TextUtils.isEmpty(returnAddress)) {
                    binding.fragmentAssignmentRequirementsEmergencyPartsReturnAddress.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsEmergencyPartsReturnAddress.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsEmergencyPartsReturnAddress.setText(returnAddress);
                }

                String returnDetails = FormatUtils.assignmentDetailsPartsFormat(false, assignment);
                if (TextUtils.isEmpty(returnDetails)) {
                    binding.fragmentAssignmentRequirementsEmergencyPartsReturnDetails.setVisibility(View.GONE);
                } else {
                    binding.fragmentAssignmentRequirementsEmergencyPartsReturnDetails.setVisibility(View.VISIBLE);
                    binding.fragmentAssignmentRequirementsEmergencyPartsReturnDetails.setText(returnDetails);
                }

                if (TextUtils.isEmpty(returnAddress) && TextUtils.isEmpty(returnDetails)) {
                    binding.fragmentAssignmentRequirementsEmergencyPartsReturnLabel.setVisibility(View.GONE);
                }

                return binding.fragmentAssignmentRequirementsSepEmergencyParts;
            }
            else{
                // Hiding both groups also hides the emergency title and divider, so the section
                // leaves no trace and null is returned.
                setEmergencyPartsVisibility(View.GONE);
                setEmergencyPartStockVisibility(View.GONE);
                return null;
            }
        }
    }

    /**
     * Shows only the section title, the edit button and the divider; the field values themselves
     * are edited in CustomFieldsActivity. A null or empty list hides all three and returns null.
     */
    private View configureCustomFieldView(@NonNull final Assignment assignment) {
        if (assignment.getCustomFields() != null && !assignment.getCustomFields().isEmpty()) {
            setCustomFieldVisibility(View.VISIBLE);
            return binding.fragmentAssignmentRequirementsSepCustomFields;
        }
        else {
            setCustomFieldVisibility(View.GONE);
            return null;
        }
    }

    /**
     * Rebuilds the rows on every fetch and skips assessments with an empty name; rows are editable
     * unless the status equals the cancelled local status. Example: three assessments with one
     * unnamed give two rows and a shown section; three unnamed ones give no rows, so title,
     * container and divider are hidden and null is returned.
     */
    private View configureAssessmentsView(@NonNull final Assignment assignment) {
        // Cleared first so a refetch does not append copies of the rows already present.
        binding.fragmentAssignmentRequirementsAssessmentsContainer.removeAllViews();
        boolean editable = !AssignmentStatus.CANCELLED.getLocalStatus().equals(assignment.getStatus());
        List<Assessment> assessments = assignment.getAssessments();

        if (assessments == null || assignment.getAssessments().isEmpty()) {
            binding.fragmentAssignmentRequirementsAssessmentsTitle.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsAssessmentsContainer.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsSepAssessments.setVisibility(View.GONE);
            return null;
        }

        for (Assessment assessment : assignment.getAssessments()) {
            if (!TextUtils.isEmpty(assessment.getName())) {
                // Each row gets this fragment as listener, so a tap reaches
                // assessmentButtonClicked with that row's assessment.
                AssignmentAssessmentView view = new AssignmentAssessmentView(getContext(), assessment, editable);
                view.setListener(this);
                view.getAssessmentTextView().setText(assessment.getName());
                binding.fragmentAssignmentRequirementsAssessmentsContainer.addView(view);
            }
        }

        // If all entries are invalid (empty), don't show the view.
        int visibility = (binding.fragmentAssignmentRequirementsAssessmentsContainer.getChildCount() != 0)
                ? View.VISIBLE
                : View.GONE;
        binding.fragmentAssignmentRequirementsAssessmentsContainer.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsAssessmentsTitle.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsSepAssessments.setVisibility(visibility);
        return visibility == View.VISIBLE ? binding.fragmentAssignmentRequirementsSepAssessments : null;
    }

    private View configureAttachmentsView(@NonNull final Assignment assignment) {
        // Cleared first, as with assessments, so repeated fetches do not stack duplicate rows.
        binding.fragmentAssignmentRequirementsAttachmentsContainer.removeAllViews();
        List<Asset> assets = assignment.getAssets();

        if (assets == null || assignment.getAssets().isEmpty()) {
            binding.fragmentAssignmentRequirementsAttachmentsTitle.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsAttachmentsContainer.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsSepAttachments.setVisibility(View.GONE);
            return null;
        }

        // Assets with an empty name get no row; only named ones are added, and each tap reaches
        // attachmentClicked with its asset.
        for (Asset asset : assignment.getAssets()) {
            if (!TextUtils.isEmpty(asset.getName())) {
                AssignmentAttachmentView view = new AssignmentAttachmentView(getContext(), asset);
                view.setListener(this);
                view.getAttachmentTextView().setText(asset.getName());
                binding.fragmentAssignmentRequirementsAttachmentsContainer.addView(view);
            }
        }

        // If all entries are invalid (empty), don't show the view.
        int visibility = (binding.fragmentAssignmentRequirementsAttachmentsContainer.getChildCount() != 0)
                ? View.VISIBLE
                : View.GONE;
        binding.fragmentAssignmentRequirementsAttachmentsContainer.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsAttachmentsTitle.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsSepAttachments.setVisibility(visibility);
        return visibility == View.VISIBLE ? binding.fragmentAssignmentRequirementsSepAttachments : null;
    }

    /**
     * Desired skills are set as plain text, unlike instructions and terms, which are rendered as
     * HTML.
     */
    private View configureSkillsView(@NonNull Assignment assignment) {
        View bottomDivider;
        if (!TextUtils.isEmpty(assignment.getDesiredSkills())) {
            binding.fragmentAssignmentRequirementsSkillsInfo.setText(assignment.getDesiredSkills());
            binding.fragmentAssignmentRequirementsSkillsInfo.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsSkillsTitle.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsSepSkills.setVisibility(View.VISIBLE);
            bottomDivider = binding.fragmentAssignmentRequirementsSepSkills;
        } else {
            binding.fragmentAssignmentRequirementsSkillsInfo.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsSkillsTitle.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsSepSkills.setVisibility(View.GONE);
            return null;
        }

        return bottomDivider;
    }

    /**
     * Shows the special instructions in a web view after font-family formatting, or hides title,
     * view and divider and returns null when they are empty.
     */
    private View configureInstructionsView(@NonNull Assignment assignment) {
        View bottomDivider;
        if (!TextUtils.isEmpty(assignment.getSpecialInstructions())) {
            String data = FormatUtils.formatHtmlForFontFamily(assignment.getSpecialInstructions());
            // A null base URL makes the page load against about:blank, and the UTF-8 encoding is
            // declared so non-ASCII text renders correctly.
            binding.fragmentAssignmentRequirementsInstructionsInfo.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            // Transparent so the surrounding layout's background shows behind the web content.
            binding.fragmentAssignmentRequirementsInstructionsInfo.setBackgroundColor(Color.TRANSPARENT);
            binding.fragmentAssignmentRequirementsInstructionsTitle.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsInstructionsInfo.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsSepInstructions.setVisibility(View.VISIBLE);
            bottomDivider = binding.fragmentAssignmentRequirementsSepInstructions;
        } else {
            binding.fragmentAssignmentRequirementsInstructionsTitle.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsInstructionsInfo.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsSepInstructions.setVisibility(View.GONE);
            return null;
        }

        return bottomDivider;
    }

    /**
     * Gives the base class the scroll container from the current binding; the layout,
     * pull-to-refresh and loading overrides below do the same for their views.
     */
    @Override
    protected View getScrollableView() {
        return binding.fragmentAssignmentDetailsRequirementsContainer;
    }

    @Override
    protected View getLayoutView(){
        return binding.getRoot();
    }

    /**
     * A failed fetch drops only the generated attachment and assessment rows; the other sections
     * keep what they last showed.
     */
    @Override
    public void onAssignmentFetchedFailed() {
        clearViews();
    }

    @Override
    public void resetViews() {
        clearViews();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.assignmentDetailsSwipeLayout;
    }

    @Override
    protected GlobalLoadingView getLoadingView() {
        return binding.globalLoading;
    }

    /**
     * Passes the inherited service along with the asset; when a download finishes, the service is
     * told through downloadFinishedReceiver.
     */
    @Override
    public void attachmentClicked(Asset asset) {
        assetService.downloadOrOpenAsset(asset, service);
    }

    /**
     * Opens custom field editing with request code 21, which onActivityResult checks to show a
     * saved message and refetch.
     */
    public void onCustomFieldClicked(){
        Intent intent = new Intent(getContext(), CustomFieldsActivity.class);
        intent.putExtra("id", assignment.getId());
        startActivityForResult(intent, 21);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == Activity.RESULT_OK && getDelegate() != null) {
            getDelegate().showSnackBar(R.string.saved_custom_fields);
            getDelegate().fetchAssignment();
        }  else if (requestCode == 22 && resultCode == Activity.RESULT_OK && getDelegate() != null) {
            getDelegate().showFullScreenTransparentLoading(true);
            getDelegate().fetchAssignment();
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK && getDelegate() != null) {
            getDelegate().showFullScreenTransparentLoading(true);
            getDelegate().fetchAssignment();
        }
    }

    @Override
    public void assessmentButtonClicked(Assessment assessment) {
        // With an assignment id present, the URL is built from the surveys_take_url string, the
        // assessment id and that assignment id; without one, it falls back to the
        // assignment_details_url string and the assignment's getId value.
        String url = assignment.getAssignmentId() != null
                ? NetworkUtils.getURL(R.string.surveys_take_url, assessment.getId(), assignment.getAssignmentId())
                : NetworkUtils.getURL(R.string.assignment_details_url, assignment.getId());

        // The assessment name is passed along with the URL to the intent that IntentUtils builds
        // for surveys.
        Intent i = IntentUtils.getWebViewIntentForSurvey(getActivity(), assessment.getName(), url);
        startActivity(i);
    }

    /**
     * Toggles the custom fields button, its title and its divider together.
     */
    private void setCustomFieldVisibility(int visibility) {
        binding.fragmentAssignmentDetailsRequirementsCustomFieldsButton.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsCustomFieldsTitle.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsSepCustomFields.setVisibility(visibility);
    }

    /**
     * Toggles the whole regular shipping block and the parts divider, but not the parts title,
     * which configurePartsView sets on its own.
     */
    private void setPartsVisibility(int visibility) {
        binding.fragmentAssignmentRequirementsPartsSentToLabel.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsPartsSentToAddress.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsPartsSentToDetails.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsPartsReturnLabel.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsPartsReturnAddress.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsPartsReturnDetails.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsSepParts.setVisibility(visibility);
    }

    /**
     * Covers the emergency title and divider as well as the shipping lines, so it hides or shows
     * the entire regular emergency block.
     */
    private void setEmergencyPartsVisibility(int visibility) {
        binding.fragmentAssignmentRequirementsEmergencyPartsTitle.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsSentToLabel.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsSentToAddress.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsSentToDetails.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsReturnLabel.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsReturnAddress.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsReturnDetails.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsSepEmergencyParts.setVisibility(visibility);
    }

    /**
     * Shares the parts divider with setPartsVisibility, so calling both leaves the divider as the
     * later call sets it.
     */
    private void setPartStockVisibility(int visibility) {
        binding.fragmentAssignmentRequirementsPartsStockUsed.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsPartsStockContainer.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsSepParts.setVisibility(visibility);
    }

    /**
     * Also sets the emergency title and divider, which setEmergencyPartsVisibility sets too.
     */
    private void setEmergencyPartStockVisibility(int visibility) {
        binding.fragmentAssignmentRequirementsEmergencyPartsTitle.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsUsed.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsEmergencyPartsContainer.setVisibility(visibility);
        binding.fragmentAssignmentRequirementsSepEmergencyParts.setVisibility(visibility);
    }

    /**
     * Shows only shipments flagged as return shipments as stock rows. A null or empty list, or a
     * list with no return shipments, shows the no-parts-used view instead. Example: shipments
     * [return, non-return] give one row; [non-return] alone gives no rows and the no-parts-used
     * view.
     */
    private void addPartsToPartStockContainer(List<Shipment> shipments, boolean editable) {
        // Cleared first so a refetch replaces the rows instead of adding to them.
        binding.fragmentAssignmentRequirementsPartsStockContainer.removeAllViews();

        if (shipments == null || shipments.size() <= 0) {
            binding.fragmentAssignmentRequirementsPartsStockUsed.setVisibility(View.VISIBLE);
            return;
        }
        binding.fragmentAssignmentRequirementsPartsStockUsed.setVisibility(View.GONE);

        for (Shipment part : shipments) {
            // A null flag counts as not a return shipment, so such entries are left to the
            // emergency list.
            if(Boolean.TRUE.equals(part.getReturnShipment())) {
                // Each row receives createDialog as its remove callback, together with the
                // editable flag chosen by assignment status.
                PartStockView partView = new PartStockView(part, getContext(), this::createDialog, editable);
                binding.fragmentAssignmentRequirementsPartsStockContainer.addView(partView);
            }
        }

        // If all entries are invalid (empty or non-returned), select the no parts used view
        if (binding.fragmentAssignmentRequirementsPartsStockContainer.getChildCount() == 0) {
            binding.fragmentAssignmentRequirementsPartsStockUsed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The complement of the stock list: it keeps shipments whose return flag is not TRUE, null
     * included. Example: [return, non-return, null flag] give two emergency rows.
     */
    private void addPartsToEmergencyPartsContainer(List<Shipment> shipments, boolean editable) {
        binding.fragmentAssignmentRequirementsEmergencyPartsContainer.removeAllViews();

        if (shipments == null || shipments.size() <= 0) {
            binding.fragmentAssignmentRequirementsEmergencyPartsUsed.setVisibility(View.VISIBLE);
            return;
        }
        binding.fragmentAssignmentRequirementsEmergencyPartsUsed.setVisibility(View.GONE);

        for (Shipment part : shipments) {
            if(!Boolean.TRUE.equals(part.getReturnShipment())) {
                EmergencyPartView partView = new EmergencyPartView(part, getContext(), this::createDialog, editable);
                binding.fragmentAssignmentRequirementsEmergencyPartsContainer.addView(partView);
            }
        }

        // If all entries are invalid (empty or returned), select the no parts used view
        if (binding.fragmentAssignmentRequirementsEmergencyPartsContainer.getChildCount() == 0) {
            binding.fragmentAssignmentRequirementsEmergencyPartsUsed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation before removing a part; the dialog is shown with the tag "1027", and
     * only a positive click reporting id 1027 starts removal, while a negative click does nothing.
     */
    private void createDialog(Shipment part) {
        ConfirmationDialogFragment confirmationDialog = DialogUtils.getAssignmentRemovePartDialog(part.getName(), part.getNumber());
        confirmationDialog.setListener(new ConfirmationDialogFragment.DialogButtonClickedListener() {
            @Override
            public void onPositiveClicked(int dialogId) {
                if (dialogId == 1027) {
                    removePartHandler(part);
                }
            }
            @Override
            public void onNegativeClicked(int dialogId) {
            }
        });

        confirmationDialog.show(getFragmentManager(), Integer.toString(1027));

    }

    /**
     * Sets the switch and the list's visibility from noPartsUsed, with null treated as false, and
     * then attaches a listener. A checked switch means no parts used, so the list and the add
     * button are hidden.
     */
    private void configurePartStockUsedSwitch() {
        if (assignment.getNoPartsUsed() != null && assignment.getNoPartsUsed()) {
            binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setChecked(true);
            binding.fragmentAssignmentRequirementsPartsStockContainer.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsPartStockAdd.setVisibility(View.GONE);
        } else {
            binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setChecked(false);
            binding.fragmentAssignmentRequirementsPartsStockContainer.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsPartStockAdd.setVisibility(View.VISIBLE);
        }

        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                getDelegate().showFullScreenTransparentLoading(true);
                // The service takes the positive form, parts used, so the switch value is
                // inverted. Example: checking the switch sends false.
                service.setPartsUsedForAssignment(assignment.getId(), !isChecked)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccessful -> {
                            binding.fragmentAssignmentRequirementsPartsStockContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                            binding.fragmentAssignmentRequirementsPartStockAdd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                            assignment = new AssignmentBuilder(assignment).noPartsUsed(isChecked).build();
                            service.setCachedAssignment(assignment);
                            getDelegate().fetchAssignment();
                        }, throwable -> {
                            // On failure the switch is reverted with its listener detached, so the
                            // revert does not send another request, and then reattached; this
                            // refers to the anonymous listener here, not the fragment.
                            binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setOnCheckedChangeListener(null);
                            binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setChecked(! isChecked);
                            binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setOnCheckedChangeListener(this);
                            getDelegate().showFullScreenTransparentLoading(false);
                            Toast.makeText(getContext(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
                            Timber.e(throwable);
                        });
            }
        };
        binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Same flow as configurePartStockUsedSwitch for emergency parts: noEmergencyPartsUsed sets the
     * switch, and a checked switch hides the list and the order button.
     */
    private void configureEmergencyPartUsedSwitch() {
        if (assignment.getNoEmergencyPartsUsed() != null && assignment.getNoEmergencyPartsUsed()) {
            binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setChecked(true);
            binding.fragmentAssignmentRequirementsEmergencyPartsContainer.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsEmergencyPartOrder.setVisibility(View.GONE);
        } else {
            binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setChecked(false);
            binding.fragmentAssignmentRequirementsEmergencyPartsContainer.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsEmergencyPartOrder.setVisibility(View.VISIBLE);
        }

        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                getDelegate().showFullScreenTransparentLoading(true);
                // Inverted as for stock parts: the service takes whether emergency parts were
                // used, so checking the switch sends false.
                service.setEmergencyPartsUsedForAssignment(assignment.getId(), !isChecked)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccessful -> {
                            binding.fragmentAssignmentRequirementsEmergencyPartsContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                            binding.fragmentAssignmentRequirementsEmergencyPartOrder.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                            assignment = new AssignmentBuilder(assignment).noEmergencyPartsUsed(isChecked).build();
                            service.setCachedAssignment(assignment);
                            getDelegate().fetchAssignment();
                        }, throwable -> {
                            // Reverts the switch with the listener detached, as the stock switch
                            // does, so the failed request does not trigger a second one.
                            binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setOnCheckedChangeListener(null);
                            binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setChecked(! isChecked);
                            binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setOnCheckedChangeListener(this);
                            getDelegate().showFullScreenTransparentLoading(false);
                            Toast.makeText(getContext(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
                            Timber.e(throwable);
                        });
            }
        };
        binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * After the server confirms, removes the matching part from a local copy of the shipments,
     * rebuilds and caches the assignment, refetches and shows a success toast. A failure only
     * clears the overlay, shows a failure toast and logs the error.
     */
    protected void removePartHandler(Shipment part) {
        getDelegate().showFullScreenTransparentLoading(true);
        service.removePartFromAssignment(assignment.getId(), part.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // Copied into a new ArrayList so the removal does not change the list held by
                    // the current assignment object.
                    List<Shipment> shipmentList = new ArrayList<>(assignment.getShipments());
                    for (int i = 0; i < shipmentList.size(); i++) {
                        Shipment currentPart = shipmentList.get(i);
                        // Entries with a null uuid never match, so they are always kept.
                        if (currentPart.getUuid() != null && currentPart.getUuid().equals(part.getUuid())) {
                            shipmentList.remove(i);
                            // Stops after the first match, so only one entry is removed even if
                            // several share the same uuid.
                            break;
                        }
                    }
                    assignment = new AssignmentBuilder(assignment).shipments(shipmentList).build();
                    service.setCachedAssignment(assignment);
                    getDelegate().fetchAssignment();
                    Toast.makeText(getContext(), R.string.part_stock_remove_part_success, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                        getDelegate().showFullScreenTransparentLoading(false);
                        Toast.makeText(getContext(), R.string.part_stock_remove_part_failure, Toast.LENGTH_SHORT).show();
                        Timber.e(throwable);
                    });
    }

    /**
     * Both part screens use request code 22, so onActivityResult handles their results the same
     * way.
     */
    void onAddPartClicked() {
        Intent intent = new Intent(getContext(), AddPartActivity.class);
        intent.putExtra("addPartAssignmentId", assignment.getId());
        startActivityForResult(intent, 22);
    }

    void onOrderEmergencyPartClicked() {
        Intent intent = new Intent(getContext(), OrderEmergencyPartActivity.class);
        // The id goes under this screen's own extra key, which differs from the add-part screen's
        // key.
        intent.putExtra("orderEmergencyPartAssignmentId", assignment.getId());
        startActivityForResult(intent, 22);
    }


    /**
     * Picks one of three layouts by status. Assigned, on hold and in progress give an editable
     * list with an enabled switch. Pending approval, invoiced, paid and both cancelled states give
     * a read-only list with the switch disabled and the add button hidden. Any other status shows
     * only the stock parts label.
     */
    private void configurePartStockFromAssignmentStatus(Assignment assignment) {
        // Editable
        if (AssignmentStatus.ASSIGNED.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.ON_HOLD.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.IN_PROGRESS.getLocalStatus().equals(assignment.getStatus())){

            setPartsVisibility(View.GONE);
            setPartStockVisibility(View.VISIBLE);
            // Runs before the list is filled; addPartsToPartStockContainer then sets the
            // no-parts-used view from the shipments alone.
            configurePartStockUsedSwitch();
            addPartsToPartStockContainer(assignment.getShipments(),true);
            binding.fragmentAssignmentRequirementsStockPartsLabel.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setEnabled(true);
        }

        // Read only
        else if (AssignmentStatus.PENDING_APPROVAL.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.INVOICED.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.PAID.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.CANCELLED.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.CANCELLED_WITH_PAY.getLocalStatus().equals(assignment.getStatus())){

            setPartsVisibility(View.GONE);
            setPartStockVisibility(View.VISIBLE);
            configurePartStockUsedSwitch();
            addPartsToPartStockContainer(assignment.getShipments(),false);
            binding.fragmentAssignmentRequirementsStockPartsLabel.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsPartsStockUsedSwitch.setEnabled(false);
            // Hidden after configurePartStockUsedSwitch, because that call shows the add button
            // whenever parts are marked as used.
            binding.fragmentAssignmentRequirementsPartStockAdd.setVisibility(View.GONE);
        }
        // Other statuses: only the stock parts label is shown
        else {
            // Hiding both groups also hides the shared parts divider, which configurePartsView
            // still returns in this case.
            setPartStockVisibility(View.GONE);
            setPartsVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsStockPartsLabel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same status split as configurePartStockFromAssignmentStatus, applied to the emergency list,
     * switch and order button, with the emergency label standing in for other statuses.
     */
    private void configureEmergencyPartFromAssignmentStatus(Assignment assignment) {
        // Editable
        if (AssignmentStatus.ASSIGNED.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.ON_HOLD.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.IN_PROGRESS.getLocalStatus().equals(assignment.getStatus())){

            setEmergencyPartsVisibility(View.GONE);
            setEmergencyPartStockVisibility(View.VISIBLE);
            configureEmergencyPartUsedSwitch();
            // Receives the full shipments list; addPartsToEmergencyPartsContainer itself drops the
            // return shipments.
            addPartsToEmergencyPartsContainer(assignment.getShipments(),true);
            binding.fragmentAssignmentRequirementsEmergencyPartsLabel.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setEnabled(true);
        }

        // Read only
        else if (AssignmentStatus.PENDING_APPROVAL.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.INVOICED.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.PAID.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.CANCELLED.getLocalStatus().equals(assignment.getStatus())
                || AssignmentStatus.CANCELLED_WITH_PAY.getLocalStatus().equals(assignment.getStatus())){

            setEmergencyPartsVisibility(View.GONE);
            setEmergencyPartStockVisibility(View.VISIBLE);
            configureEmergencyPartUsedSwitch();
            addPartsToEmergencyPartsContainer(assignment.getShipments(),false);
            binding.fragmentAssignmentRequirementsEmergencyPartsLabel.setVisibility(View.GONE);
            binding.fragmentAssignmentRequirementsEmergencyPartsUsedSwitch.setEnabled(false);
            // Hidden after configureEmergencyPartUsedSwitch, which shows the order button whenever
            // emergency parts are marked as used.
            binding.fragmentAssignmentRequirementsEmergencyPartOrder.setVisibility(View.GONE);
        }
        // Other statuses: only the title and label are shown
        else {
            setEmergencyPartStockVisibility(View.GONE);
            setEmergencyPartsVisibility(View.GONE);
            // Both helpers above hide the emergency title, so it is shown again here together with
            // the label.
            binding.fragmentAssignmentRequirementsEmergencyPartsTitle.setVisibility(View.VISIBLE);
            binding.fragmentAssignmentRequirementsEmergencyPartsLabel.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Drops the controller together with the view, so it does not hold the old binding;
     * onCreateView or the next requirements delivery makes a new one.
     */
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        requirementsViewController = null;
    }
}
