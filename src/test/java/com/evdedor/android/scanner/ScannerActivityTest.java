/*
 * Tests the barcode path from the add-part screen without a camera. The test grants camera
 * permission, opens the scanner through the add-part menu action, and then passes a hand-built
 * Barcode straight to the tracker that the scanner's factory creates. The scanner should finish
 * with RESULT_OK, and the part name changes only after returnResult delivers that result to the
 * add-part screen, so the assertions follow that order.
 */
package com.evdedor.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.modal.AddPartActivity;
import com.evdedor.android.scanner.trackers.BarcodeTrackerFactory;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The add-part screen's scan action opens the scanner; a barcode the detector hands to its tracker goes back
 * to the add-part screen, which puts its value in the part name. The camera itself is the device's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScannerActivityTest {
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
    public void detectedBarcodeFillsThePartName() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        // Granted before the scanner opens, so the scanner finds the permission already held when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPartActivity.class);
        // The add-part screen needs an assignment id from this extra before it can be launched on
        // its own.
        intent.putExtra("addPartAssignmentId", 5006L);
        AddPartActivity part = app.launch(AddPartActivity.class, intent);
        app.tapMenuItem(part, R.id.add_part_barcode_scan);
        ScannerActivity scanner = (ScannerActivity) app.follow(part);

        Barcode barcode = new Barcode();
        // rawValue is the field the add-part screen copies into the part name, as the last
        // assertion checks.
        barcode.rawValue = "POE-30W";
        // Calls onNewItem the way the detector does when it first sees a barcode; 1 is just the
        // tracker's item id.
        new BarcodeTrackerFactory(scanner).create(barcode).onNewItem(1, barcode);

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Passes the scanner's result intent to the add-part screen's result handling; until this
        // runs the part name is not expected to change.
        app.returnResult(part, scanner);
        assertEquals("POE-30W", part.getBinding().addPartPartName.getText().toString());
    }
}
