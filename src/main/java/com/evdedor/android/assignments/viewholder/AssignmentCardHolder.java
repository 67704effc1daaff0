/*
 * Base RecyclerView holder for one assignment card, driven by the FragmentAssignmentsCardBinding
 * it is given. configureForAssignment stores the assignment and fills in the title, client,
 * budget, location, map expansion, bundle, reschedule pill and Fast Funds pill. Subclasses
 * override configureBundles and getFormattedLocation to change these parts. Clicks and map
 * expansion are forwarded to the optional AssignmentActionCommands. An embedded MapView loads
 * asynchronously, so the marker is drawn from both setLocation and onMapReady, whichever runs once
 * the map and assignment are both available.
 */
package com.evdedor.android.assignments.viewholder;

import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evdedor.android.R;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.assignments.model.Label;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtilsKt;
import com.evdedor.android.utils.model.AssignmentUtils;
import com.evdedor.android.utils.model.ConversionUtils;

import java.math.BigDecimal;
import java.util.Objects;

public class AssignmentCardHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    /**
     * May be null; handlers check it through hasActionCommands or a direct null test before use.
     */
    protected AssignmentActionCommands assignmentActionCommands;
    public FragmentAssignmentsCardBinding binding;
    /**
     * Set by configureForAssignment, so it stays null until the first bind; click handlers rely on
     * it.
     */
    public Assignment assignment;
    /**
     * Stays null until onMapReady delivers the map; updateMapLocation skips drawing while it is
     * null.
     */
    private GoogleMap assignmentGoogleMap;

    public AssignmentCardHolder(final FragmentAssignmentsCardBinding binding, final AssignmentActionCommands assignmentActionCommands) {
        super(binding.getRoot());
        this.assignmentActionCommands = assignmentActionCommands;
        this.binding = binding;
        setCardClickedListener();

        // Expansion states: 3 is fully expanded, 0 is fully collapsed
        binding.includeCardContent.assignmentCardMapContainer.setOnExpansionUpdateListener((expansionFraction, state) -> {
            // Reports only the settled states, so intermediate animation frames are ignored. It
            // skips the report when no assignment has been bound yet.
            if (state == 3 || state == 0) {
                if (hasActionCommands() && Objects.nonNull(assignment)) {
                    assignmentActionCommands.onMapExpanded(assignment.getId(), state == 3);
                }
            }
        });

        // The MapView lifecycle is driven by hand here with no saved state. getMapAsync then calls
        // onMapReady on this holder later.
        binding.includeCardContent.assignmentsCardMap.onCreate(null);
        binding.includeCardContent.assignmentsCardMap.onResume();
        binding.includeCardContent.assignmentsCardMap.getMapAsync(this);

        binding.includeCardContent.assignmentsCardMessage.setOnClickListener(v -> {
            onMessageClicked();
        });

        binding.includeCardContent.assignmentsCardClientName.setOnClickListener(v -> {
            onClientNameClicked();
        });

        binding.includeCardContent.assignmentsCardMapToggle.setOnClickListener(v -> {
            onLocationClicked();
        });

        binding.includeCardContent.assignmentsCardMapCloseButton.setOnClickListener(v -> {
            onCloseClicked();
        });

        binding.includeCardContent.assignmentsCardBundle.setOnClickListener(v -> {
            onBundleClicked();
        });

        binding.includeCardContent.assignmentsCardViewBundle.setOnClickListener(v -> {
            onBundleClicked();
        });
    }

    void setCardClickedListener() {
        // Tapping anywhere on the card opens the bound assignment, but only after a bind and only
        // when commands exist.
        itemView.setOnClickListener(view -> {
            if (assignment != null && hasActionCommands()) {
                assignmentActionCommands.getOpenAssignmentCommand().doCommandForAssignment(assignment);
            }
        });
    }

    public void configureForAssignment(Assignment assignment, AssignmentActions assignmentActions, Location locationObject) {
        // Stored before anything else, because configureRescheduleRequestedLabel and subclass
        // helpers read the field rather than the parameter.
        this.assignment = assignment;
        binding.includeCardContent.assignmentsCardTitle.setText(assignment.getTitle());

        if (assignment.getCompany() != null) {
            binding.includeCardContent.assignmentsCardClientName.setText(assignment.getCompany().getName());
            // The client name is clickable only when the company has a non-empty number.
            binding.includeCardContent.assignmentsCardClientName.setEnabled(!TextUtils.isEmpty(assignment.getCompany().getNumber()));
            binding.includeCardContent.assignmentsCardClientName.setVisibility(View.VISIBLE);
        } else {
            binding.includeCardContent.assignmentsCardClientName.setVisibility(View.GONE);
        }

        setBudget(assignment);
        setLocation(assignment, locationObject);

        // Expansion is restored without animation on every bind, so a recycled holder does not
        // keep another card's map state. The MapView is resumed only if the map has already
        // loaded.
        if (assignmentActions != null && assignmentActions.isMapExpanded()) {
            binding.includeCardContent.assignmentCardMapContainer.expand(false);
            if (assignmentGoogleMap != null) {
                binding.includeCardContent.assignmentsCardMap.onResume();
            }
        } else {
            binding.includeCardContent.assignmentCardMapContainer.collapse(false);
        }

        // configureBundles is overridable; AppliedCardHolder extends it to toggle the withdraw and
        // view-bundle views.
        configureBundles(assignment);
        configureRescheduleRequestedLabel();
        configureNewFastFundsIndicator(assignment);
    }

    protected void configureBundles(final Assignment assignment) {
        boolean isBundleChild = assignment.getWorkBundleId() != null;
        if (isBundleChild) {
            binding.includeCardContent.assignmentsCardBundle.setVisibility(View.VISIBLE);
            binding.includeCardContent.assignmentsCardBundle.setText(assignment.getWorkBundleParentTitle());
        } else {
            binding.includeCardContent.assignmentsCardBundle.setVisibility(View.GONE);
        }
    }

    protected void setLocation(final Assignment assignment, final Location locationObject) {
        com.evdedor.android.assignments.model.Location location = assignment.getLocation();
        String formattedLocation = getFormattedLocation(location);
        // An empty or null formatted location switches the card to the text-only layout and hides
        // all map controls.
        if (TextUtils.isEmpty(formattedLocation)) {
            binding.includeCardContent.assignmentsCardVirtualLocation.setVisibility(View.VISIBLE);
            binding.includeCardContent.assignmentsCardMapToggle.setVisibility(View.GONE);
            binding.includeCardContent.assignmentsCardMapLocation.setVisibility(View.GONE);
            binding.includeCardContent.assignmentsCardLocationIcon.setVisibility(View.GONE);

            // Only an explicit TRUE offsite value shows the virtual label; false or null shows the
            // empty-address text.
            binding.includeCardContent.assignmentsCardVirtualLocation.setText(Boolean.TRUE.equals(assignment.getLocationOffsite())
                    ? R.string.global_virtual_location
                    : R.string.global_empty_address
            );
        } else {
            binding.includeCardContent.assignmentsCardVirtualLocation.setVisibility(View.GONE);
            binding.includeCardContent.assignmentsCardMapToggle.setVisibility(View.VISIBLE);
            binding.includeCardContent.assignmentsCardMapLocation.setVisibility(View.VISIBLE);
            binding.includeCardContent.assignmentsCardLocationIcon.setVisibility(View.VISIBLE);

            String mapToggleText = itemView.getContext().getString(R.string.global_map);
            // The distance label needs both the device location and complete assignment
            // coordinates; otherwise the toggle reads global_map.
            if (locationObject != null
                    && location.getCoordinates() != null
                    && location.getCoordinates().getLongitude() != null
                    && location.getCoordinates().getLatitude() != null) {
                // The provider name is left empty because only latitude and longitude feed
                // distanceTo.
                Location destination = new Location("");
                destination.setLatitude(location.getCoordinates().getLatitude());
                destination.setLongitude(location.getCoordinates().getLongitude());
                // distanceTo returns metres; the value goes through meterToMiles and is formatted
                // to one decimal inside the find_work_distance string.
                double distance = ConversionUtils.meterToMiles(locationObject.distanceTo(destination));
                mapToggleText = String.format(itemView.getContext().getString(R.string.find_work_distance), FormatUtils.formatToOneDecmial(distance));
            }

            binding.includeCardContent.assignmentsCardMapLocation.setText(formattedLocation);
            binding.includeCardContent.assignmentsCardMapToggle.setText(mapToggleText);
            // Does nothing if the map has not loaded yet; onMapReady draws the marker later for
            // the same assignment.
            updateMapLocation(assignmentGoogleMap, assignment);
        }
    }

    /**
     * Base formatting of the full location; AppliedCardHolder overrides it to show city and state
     * only.
     */
    protected String getFormattedLocation(com.evdedor.android.assignments.model.Location location) {
        return FormatUtils.assignmentCardLocationFormat(location);
    }

    protected void setBudget(Assignment assignment) {
        BigDecimal budget = assignment.getTotalBudgetPayment();
        // Internal assignments never show a rate, even when a budget is present.
        if (budget != null && !assignment.isInternal()) {
            binding.includeCardContent.assignmentsCardRate.setText(FormatUtils.localizedCurrencyString(budget));
            binding.includeCardContent.assignmentsCardRate.setVisibility(View.VISIBLE);
            binding.includeCardContent.assignmentsCardRateType.setVisibility(View.VISIBLE);
        } else {
            binding.includeCardContent.assignmentsCardRate.setVisibility(View.GONE);
            binding.includeCardContent.assignmentsCardRateType.setVisibility(View.GONE);
        }
    }

    public void onMessageClicked() {
        if (assignmentActionCommands != null) {
            // Passes the current assignment field, which is still null if no bind has happened.
            assignmentActionCommands
                    .getMessagesCommand()
                    .doCommandForAssignment(assignment);
        }
    }

    public void onClientNameClicked() {
        if (assignmentActionCommands != null) {
            assignmentActionCommands
                    .getCompanyCommand()
                    .doCommandForAssignment(assignment);
        }
    }

    /**
     * Shared null check used by the card click, map expansion and withdraw handlers.
     */
    protected boolean hasActionCommands() {
        return assignmentActionCommands != null;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Initialises the Maps SDK with the item's context before the map is configured.
        MapsInitializer.initialize(itemView.getContext());
        this.assignmentGoogleMap = googleMap;

        assignmentGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        // Draws for whatever assignment is bound at this moment; with none, the map is just
        // cleared.
        updateMapLocation(assignmentGoogleMap, assignment);
    }

    private void updateMapLocation(GoogleMap cardMap, Assignment assignment) {
        if (cardMap == null) {
            return;
        }

        // Cleared first so a recycled holder never keeps the previous assignment's marker or
        // camera position.
        cardMap.clear();

        if (assignment == null
                || assignment.getLocation() == null
                || assignment.getLocation().getCoordinates() == null
                || assignment.getLocation().getCoordinates().getLatitude() == null
                || assignment.getLocation().getCoordinates().getLongitude() == null) return;

        final LatLng latLng = new LatLng(assignment.getLocation().getCoordinates().getLatitude(), assignment.getLocation().getCoordinates().getLongitude());
        cardMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.global_ic_job_marker)));
        cardMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

        // The listener captures the assignment passed in and is replaced on each update, so a tap
        // opens the current location.
        cardMap.setOnMapClickListener(latLng1 ->  {
            Intent intent = IntentUtilsKt.getGoogleMapsUrlIntent(assignment.getLocation());
            if (intent != null) {
                itemView.getContext().startActivity(intent);
            }
        });
    }

    public void onLocationClicked() {
        // The map toggle flips between expanded and collapsed; the expansion listener then reports
        // the settled state.
        binding.includeCardContent.assignmentCardMapContainer.toggle();
    }

    public void onCloseClicked() {
        binding.includeCardContent.assignmentCardMapContainer.collapse();
    }

    public void onBundleClicked() {
        // Only bundle children have a parent to open; for other cards a tap does nothing.
        boolean isBundleChild = assignment.getWorkBundleId() != null;
        if (isBundleChild) {
            assignmentActionCommands.getOpenBundleParentCommand().doCommandForAssignment(assignment);
        }
    }

    private void configureRescheduleRequestedLabel() {
        boolean hasRescheduleRequestedLabel = false;
        // Scans the labels and stops at the first one whose code equals RESCHEDULE_REQUEST_CODE;
        // null or empty label lists hide the pill.
        if (assignment.getLabels() != null && !assignment.getLabels().isEmpty()) {
            for (Label label : assignment.getLabels()) {
                if (label.getCode() != null && label.getCode().equals(Label.RESCHEDULE_REQUEST_CODE)) {
                    hasRescheduleRequestedLabel = true;
                    break;
                }
            }
        }

        binding.includeCardContent.assignmentsCardActionRequiredPill.setVisibility(hasRescheduleRequestedLabel ? View.VISIBLE : View.GONE);
    }

    protected void configurePaymentOptions() {
        // Reads the stored assignment field, so callers must bind first; a null flag counts as no
        // tiered pricing.
        boolean hasTieredPricing = Boolean.TRUE.equals(assignment.getHasTieredPricing());
        binding.includeCardContent.assignmentsCardPaymentOption.setVisibility(hasTieredPricing ? View.VISIBLE : View.GONE);
        binding.includeCardContent.assignmentsCardPaymentOptionIcon.setVisibility(hasTieredPricing ? View.VISIBLE : View.GONE);
    }

    protected void configureNewFastFundsIndicator(final Assignment assignment) {
        // Fast Funds pill is shown only for non-internal payments when the feature toggle is on
        boolean isFastFunds = !AssignmentUtils.isInternalPayment(assignment)
                && PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()
                && Boolean.TRUE.equals(assignment.getFastFundsEligible());
        // A null fastFundsEligible counts as not eligible. The toggle preference is read on every
        // bind, so a change shows up at the next bind.
        int visibility = isFastFunds ? View.VISIBLE : View.GONE;
        binding.includeCardContent.assignmentsCardNewFastfundsText.setVisibility(visibility);
        binding.includeCardContent.assignmentsCardNewFastfundsIcon.setVisibility(visibility);
    }
}
