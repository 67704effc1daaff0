/*
 * Runs the deliverables upload flow end to end against the backend replacement: open the
 * deliverables tab by link, choose upload on a requirement, answer the file picker, pass the
 * faster-uploads prompt for an image, name and describe the files, and check what the backend
 * stored. Picked files are first written to the app's cache directory, and the picker is answered
 * by handing a result intent back to the details screen that Robolectric recorded as starting it.
 * The helpers share the details field that openDeliverables sets, so openDeliverables must run
 * first in each test.
 */
package com.evdedor.android.assignmentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.adapters.AssignmentDetailsPage;
import com.evdedor.android.assignmentdetails.modal.DeliverablesNameDescriptionActivity;
import com.evdedor.android.assignmentdetails.views.DeliverableRequirementView;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.assignmentdetails.views.DeliverableView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

/** The deliverables tab uploads picked files, after the faster-uploads prompt for photos and the name/description screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeliverablesTest {
    private AppDriver app;
    /**
     * Set by openDeliverables; pick and describeAndSubmit both read it.
     */
    private AssignmentDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Signs in and opens the deliverables link of an assignment, which shows the details on its deliverables tab. */
    private AssignmentDetailsDeliverablesFragment openDeliverables(long id) throws Exception {
        details = AssignmentDetailsTest.openByLink(app, "assignments/details/" + id + "/deliverables");
        // The deliverables link lands on the fourth tab, index 3.
        assertEquals(3, details.binding.assignmentDetailsViewPager.getCurrentItem());
        return (AssignmentDetailsDeliverablesFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_DELIVERABLES);
    }

    /** Taps "attach" on the requirement at {@code index} and picks "upload" in the bottom sheet. */
    private void attachUpload(AssignmentDetailsDeliverablesFragment fragment, int index) {
        // index counts requirement views in the container in order; 0 is the first requirement,
        // which for 5004 uploads to requirement 7001.
        DeliverableRequirementView requirement = (DeliverableRequirementView)
                fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildAt(index);
        app.tap(requirement.getAttachView());
        // The attach tap opens a bottom sheet, taken here to be the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        app.tap(sheet.findViewById(R.id.fragment_assignment_details_upload_option));
    }

    /** Answers the file picker the fragment started with {@code file}. */
    private void pick(File file) {
        // Takes the picker intent that details started for a result and answers it with OK and the
        // file's URI as data, then settles the app before the next screen is followed.
        Intent picker = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
    }

    private File file(String name, byte[] bytes) throws Exception {
        // The file's name, extension included, is what the upload keeps, as report.pdf shows
        // below.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private JsonObject requirement(long assignmentId, int index) {
        // Reads the requirement straight from the backend's stored assignment JSON, so tests check
        // what was uploaded rather than what the screen shows.
        return app.backend.assignment(assignmentId).getAsJsonObject("deliverablesConfiguration")
                .getAsJsonArray("deliverableRequirements").get(index).getAsJsonObject();
    }

    /** The name/description screen opens for the picked files; submitting it uploads them to the requirement. */
    private void describeAndSubmit() throws Exception {
        DeliverablesNameDescriptionActivity describe = (DeliverablesNameDescriptionActivity) app.follow(details);
        // Submits the default name and description for each file; handing the result back to
        // details is what leads to the upload request.
        app.tapMenuItem(describe, R.id.global_submit_item);
        assertTrue(describe.isFinishing());
        app.returnResult(details, describe);
    }

    @Test
    public void pickedFileIsUploadedToTheRequirementAndDeletedAgain() throws Exception {
        AssignmentDetailsDeliverablesFragment fragment = openDeliverables(5004);
        // These two preferences keep the bulk-upload help and image compression out of the way, so
        // only the describe screen follows the pick.
        PreferenceProvider.BooleanPrefs.HOW_TO_BULK_UPLOAD_NEVER_ASK_AGAIN.put(true);
        PreferenceProvider.BooleanPrefs.COMPRESS_ALL_IMAGE_UPLOADS.put(false);
        attachUpload(fragment, 0);
        pick(file("report.pdf", "%PDF-1.4 site report".getBytes()));
        describeAndSubmit();

        // The upload is posted to the requirement's id, 7001.
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5004/deliverables/7001"));
        JsonObject uploaded = requirement(5004, 0).getAsJsonArray("deliverables").get(0).getAsJsonObject();
        assertEquals("report.pdf", uploaded.get("name").getAsString());

        DeliverableRequirementView shown = (DeliverableRequirementView)
                fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildAt(0);
        // The first deliverable view in the requirement's list is the file just uploaded.
        DeliverableView file = (DeliverableView) ((android.view.ViewGroup) shown.findViewById(R.id.view_deliverable_requirements_list)).getChildAt(0);
        // With no description the file shows who added it and when.
        assertEquals("Added by Alex Rivera on " + FormatUtils.formatDeliverableActionDate(uploaded.get("uploadDate").getAsLong()),
                ((android.widget.TextView) file.findViewById(R.id.view_deliverables_action)).getText().toString());
        // The delete menu item is handed straight to the view's listener as a fake item, skipping
        // the popup; confirming the dialog then posts the remove request with the deliverable's
        // id.
        file.onMenuItemClick(new RoboMenuItem(R.id.deliverable_menu_delete));
        app.settle();
        app.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5004/deliverables/" + uploaded.get("id").getAsLong() + "/remove"));
        assertEquals(0, requirement(5004, 0).getAsJsonArray("deliverables").size());
    }

    @Test
    public void nameAndDescriptionEditedBeforeUploadAreSent() throws Exception {
        AssignmentDetailsDeliverablesFragment fragment = openDeliverables(5004);
        PreferenceProvider.BooleanPrefs.HOW_TO_BULK_UPLOAD_NEVER_ASK_AGAIN.put(true);
        PreferenceProvider.BooleanPrefs.COMPRESS_ALL_IMAGE_UPLOADS.put(false);
        attachUpload(fragment, 0);
        pick(file("scan.pdf", "%PDF-1.4 scan".getBytes()));

        DeliverablesNameDescriptionActivity describe = (DeliverablesNameDescriptionActivity) app.follow(details);
        android.view.View row = describe.getBinding().deliverableDescriptionList.getChildAt(0);
        // The name field starts as the file name without its extension, scan from scan.pdf.
        assertEquals("scan", ((android.widget.EditText) row.findViewById(R.id.deliverable_name_edit_text)).getText().toString());
        ((android.widget.EditText) row.findViewById(R.id.deliverable_name_edit_text)).setText("Rack photo");
        ((android.widget.EditText) row.findViewById(R.id.deliverable_description_edit_text)).setText("After install");
        app.tapMenuItem(describe, R.id.global_submit_item);
        app.returnResult(details, describe);

        JsonObject uploaded = requirement(5004, 0).getAsJsonArray("deliverables").get(0).getAsJsonObject();
        // The edited name gets the original extension back, so Rack photo becomes Rack photo.pdf.
        assertEquals("Rack photo.pdf", uploaded.get("name").getAsString());
        assertEquals("After install", uploaded.get("description").getAsString());
    }

    @Test
    public void photoGoesThroughTheFasterUploadsPromptBeforeUpload() throws Exception {
        AssignmentDetailsDeliverablesFragment fragment = openDeliverables(5004);
        PreferenceProvider.BooleanPrefs.HOW_TO_BULK_UPLOAD_NEVER_ASK_AGAIN.put(true);
        attachUpload(fragment, 0);
        // Three bytes named .jpg pass as an image here because invalid image data is still
        // allowed, unlike in the test below that turns this off, so the pick goes through the
        // faster-uploads prompt.
        pick(file("site.jpg", new byte[] {1, 2, 3}));

        FasterUploadsActivity prompt = (FasterUploadsActivity) app.follow(details);
        // The prompt is submitted, and once its result reaches details the flow goes on to the
        // describe screen.
        app.tapMenuItem(prompt, R.id.global_submit_item);
        app.returnResult(details, prompt);
        describeAndSubmit();

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5004/deliverables/7001"));
        // the smaller of the original and its compressed copy goes up (here the tiny original)
        assertEquals("site.jpg", requirement(5004, 0).getAsJsonArray("deliverables").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void severalFilesWithoutAPhotoAreUploadedWithoutTheFasterUploadsPrompt() throws Exception {
        AssignmentDetailsDeliverablesFragment fragment = openDeliverables(5004);
        PreferenceProvider.BooleanPrefs.HOW_TO_BULK_UPLOAD_NEVER_ASK_AGAIN.put(true);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone, a PDF or a text file is no image
        attachUpload(fragment, 0);
        // Several picked files come back as clip data rather than as the intent's data, one item
        // per URI.
        ClipData picked = ClipData.newRawUri("files", Uri.fromFile(file("plan.pdf", "%PDF-1.4 plan".getBytes())));
        picked.addItem(new ClipData.Item(Uri.fromFile(file("notes.txt", "notes".getBytes()))));
        Intent result = new Intent();
        result.setClipData(picked);
        Intent picker = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, result);
        app.settle();
        describeAndSubmit();

        // Both files land on the same first requirement.
        assertEquals(2, requirement(5004, 0).getAsJsonArray("deliverables").size());
    }
}
