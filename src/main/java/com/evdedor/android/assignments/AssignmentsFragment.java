/*
 * Hosts the assignment status tabs in a pager under the app toolbar, keeps track of the selected
 * tab, and fetches one location fix for the card fragments. The selected tab comes from saved
 * state or the arguments, is applied after layout, and is written back to the arguments when the
 * view is destroyed. Location access goes through the generated permissions dispatcher. If
 * permission is denied and the explanation has not been seen, a rationale dialog is shown on the
 * next onResume. Its buttons record that it was shown, and the positive one opens the app details
 * screen.
 */
package com.evdedor.android.assignments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignments.adapter.AssignmentsPagerAdapter;
import com.evdedor.android.core.views.SwipeToggleViewPager;
import com.evdedor.android.databinding.FragmentAssignmentsBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.DialogUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AssignmentsFragment extends Fragment implements ConfirmationDialogFragment.DialogButtonClickedListener {
    /**
     * Used both in the saved state bundle and in the arguments bundle.
     */
    private static final String SELECTED_STATUS_KEY = "SELECTED_STATUS_KEY";

    FragmentAssignmentsBinding binding;
    protected AssignmentsPagerAdapter assignmentsPagerAdapter;
    protected FusedLocationProviderClient locationProviderClient;
    protected LocationCallback locationCallback;

    /**
     * Index of the pager tab to select.
     */
    int selectedStatus = 0;

    /**
     * An empty arguments bundle is needed because onCreateView and onDestroyView call
     * getArguments() and read from or write to it.
     */
    public static AssignmentsFragment newInstance() {
        Bundle args = new Bundle();
        AssignmentsFragment fragment = new AssignmentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentAssignmentsBinding.inflate(inflater, container, false);
        binding.includeToolbar.globalToolbar.setTitle(R.string.assignments_fragment_title);

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) fragmentActivity;
            activity.setSupportActionBar(binding.includeToolbar.globalToolbar);
        }
        assignmentsPagerAdapter = new AssignmentsPagerAdapter(getChildFragmentManager());
        binding.assignmentsViewpager.setAdapter(assignmentsPagerAdapter);
        binding.assignmentsTabs.setupWithViewPager(binding.assignmentsViewpager);
        // Sets the offscreen page limit to the tab count, so the pager keeps every tab's page
        // alive instead of recreating pages as the user swipes.
        binding.assignmentsViewpager.setOffscreenPageLimit(binding.assignmentsTabs.getTabCount());

        // Runs after setupWithViewPager has created the tabs, replacing each tab's view with the
        // one from the pager adapter.
        for (int i = 0; i < binding.assignmentsTabs.getTabCount(); i++) {
            binding.assignmentsTabs.getTabAt(i).setCustomView(((AssignmentsPagerAdapter) binding.assignmentsViewpager.getAdapter()).getTabView(i));
        }

        // Restore the selected tab from the saved state, otherwise take it from the arguments.
        if (savedInstanceState != null) {
            selectedStatus = savedInstanceState.getInt(SELECTED_STATUS_KEY, 0);
        } else {
            selectedStatus = getArguments().getInt(SELECTED_STATUS_KEY, 0);
        }

        // Posted to the pager's queue so the tab is selected after this method returns and the
        // pager is in place.
        binding.assignmentsViewpager.post(() -> binding.assignmentsViewpager.setCurrentItem(selectedStatus));
        // The generated dispatcher calls getUserLocation if permission is already granted.
        // Otherwise it asks for permission, and the answer arrives through
        // onRequestPermissionsResult.
        AssignmentsFragmentPermissionsDispatcher.getUserLocationWithPermissionCheck(this);
        return binding.getRoot();
    }

    /**
     * Set by the denial callback and consumed in onResume, where the dialog can be shown once the
     * fragment is back in front.
     */
    boolean shouldShowRationale = false;

    @Override
    public void onResume() {
        super.onResume();
        if (shouldShowRationale) {
            showRationaleDialog();
            shouldShowRationale = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to the stored index when there is no view binding.
        outState.putInt(SELECTED_STATUS_KEY, binding != null ? binding.assignmentsViewpager.getCurrentItem() : selectedStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Writes the current tab into the arguments, so a view recreated without saved state opens
        // the same tab again.
        getArguments().putInt(SELECTED_STATUS_KEY, binding.assignmentsViewpager.getCurrentItem());
        assignmentsPagerAdapter = null;
        // Stops updates if no usable fix arrived before the view was destroyed.
        if (locationProviderClient != null && locationCallback != null) {
            locationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AssignmentsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Requests updates with a default request. The first fix that has an accuracy value removes
     * the callback and is passed to the card fragments, so only one fix is used. Fixes without
     * accuracy are ignored, and listening continues.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void getUserLocation() {
        locationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = locationResult.getLastLocation();
                if (location == null || !location.hasAccuracy()) return;
                locationProviderClient.removeLocationUpdates(locationCallback);
                updateUserLocation(location);
            }
        };
        locationProviderClient.requestLocationUpdates(LocationRequest.create(), locationCallback, null);
    }

    /**
     * Does nothing after onDestroyView has nulled the pager adapter. Otherwise it looks up
     * fragments by keys 0 to size-1 and gives the location to each AssignmentCardFragment.
     */
    private void updateUserLocation(Location location) {
        if (assignmentsPagerAdapter != null) {
            SparseArray<Fragment> fragmentArray = assignmentsPagerAdapter.getFragmentArray();
            for (int i = 0; i < fragmentArray.size(); i++) {
                Fragment fragment = fragmentArray.get(i);
                if (fragment instanceof AssignmentCardFragment) {
                    ((AssignmentCardFragment) fragment).setUserLocation(location);
                }
            }
        }
    }

    /**
     * Flags the rationale only if the explanation has not been shown before.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionDenied() {
        if (!PreferenceProvider.BooleanPrefs.MY_WORK_PERMISSIONS_DIALOG_EXPLANATION_SHOWN.get())
            shouldShowRationale = true;
    }

    void showRationaleDialog() {
        ConfirmationDialogFragment dialog = DialogUtils.getPermissionDialog();
        // The callbacks below act only on click id 0.
        dialog.show(getChildFragmentManager(), Integer.toString(0));
    }

    /**
     * Records that the explanation was seen, then calls startAppDetailsActivity so the user can
     * grant the permission there.
     */
    @Override
    public void onPositiveClicked(int clickId) {
        if (clickId == 0) {
            PreferenceProvider.BooleanPrefs.MY_WORK_PERMISSIONS_DIALOG_EXPLANATION_SHOWN.put(true);
            EvdeDorApplication.getInstance().startAppDetailsActivity();
        }
    }

    /**
     * Declining also records that the explanation was seen, so the dialog is not offered again.
     */
    @Override
    public void onNegativeClicked(int clickId) {
        if (clickId == 0) {
            PreferenceProvider.BooleanPrefs.MY_WORK_PERMISSIONS_DIALOG_EXPLANATION_SHOWN.put(true);
        }
    }

    /**
     * Valid only while the view exists, since it reads the binding.
     */
    public SwipeToggleViewPager getPager() {
        return binding.assignmentsViewpager;
    }
}
