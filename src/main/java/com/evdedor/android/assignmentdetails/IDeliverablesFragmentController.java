/*
 * Calls a deliverables fragment hands to its controller: uploading a file, activity and permission
 * results, saving and restoring state through a Bundle, and the fetched assignment.
 */
package com.evdedor.android.assignmentdetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.evdedor.android.assignments.model.Assignment;

import java.io.File;

public interface IDeliverablesFragmentController {

    void uploadFromFile(int fileUploadSource, File file, String uid, String fileExtension);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void restoreState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onAssignmentFetched(Assignment assignment);
}
