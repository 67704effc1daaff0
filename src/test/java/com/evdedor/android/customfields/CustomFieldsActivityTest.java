/*
 * Robolectric test that opens assignment 5004 in the assigned state, goes to its Requirements tab
 * and opens the custom fields screen from there, reusing helpers from ActionModalsTest and
 * PartsTest. It checks the list's first two rows, fills the first and submits with the checkmark
 * menu item. It then verifies both the posted request body and the assignment stored on the
 * backend.
 */
package com.evdedor.android.customfields;

import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.body;
import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.details;
import static com.evdedor.android.assignmentdetails.modal.PartsTest.requirementsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignments.AssignmentStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Requirements tab opens the custom fields; a filled field is posted with its set. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomFieldsActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void filledFieldIsPostedAndSaved() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);
        app.tap(requirementsTab(app, details).findViewById(R.id.fragment_assignment_details_requirements_custom_fields_button));
        CustomFieldsActivity fields = (CustomFieldsActivity) app.follow(details);

        // Rows are read by position: the first is the required ticket field with an edit box, the
        // second shows its value PO-7781 as text.
        CustomFieldView ticket = (CustomFieldView) fields.binding.customFieldsActivityList.getChildAt(0);
        assertEquals("Ticket number *", ticket.binding.customFieldName.getText().toString());
        ticket.binding.customFieldEdit.setText("TCK-1234");
        CustomFieldView po = (CustomFieldView) fields.binding.customFieldsActivityList.getChildAt(1);
        assertEquals("PO-7781", po.binding.customFieldText.getText().toString());
        // The checkmark posts the fields and the screen ends with RESULT_OK.
        app.tapMenuItem(fields, R.id.global_checkmark_item);

        assertEquals(Activity.RESULT_OK, shadowOf(fields).getResultCode());
        // body returns the recorded body of that request; the backend's stored assignment must
        // contain the value as well.
        assertTrue(body(app, "POST /worker/v2/assignments/5004/customfields").contains("TCK-1234"));
        assertTrue(app.backend.assignment(5004).get("customFields").toString().contains("TCK-1234"));
    }
}
