package com.evdedor.android.assignmentdetails.listeners;

import androidx.annotation.StringRes;

import com.evdedor.android.assignmentdetails.AssignmentSubscriber;

public interface AssignmentDetailsDelegate {

  /**
   * Fetches Assignment details
   */
  void fetchAssignment();

  /**
   * Registers for assignment updates
   *
   * @param client to register
   */
  void registerForAssignments(AssignmentSubscriber client);

  /**
   * Shows or hides the full screen loading view
   *
   * @param visible true to display the loading view, false to hide
   */
  void showFullScreenTransparentLoading(boolean visible);

  /**
   * Shows a snackbar with the given string resource
   *
   * @param resId string resource to show
   */
  void showSnackBar(@StringRes int resId);
}
