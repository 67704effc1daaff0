/*
 * Tests the parts screens reached from the Requirements tab of assignment 5006, which setUp marks
 * in the fake backend as using stock parts. requirementsTab selects the tab and returns its
 * fragment's view, and pickSuggestion fills a part-name field and invokes its first suggestion.
 * The tests then either submit and check the posted body and the shipments stored in the backend,
 * or check when Submit stays disabled and how a zero count is handled. requirementsTab and
 * pickSuggestion are static so other tests can reuse them.
 */
package com.evdedor.android.assignmentdetails.modal;

import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.body;
import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignmentdetails.AssignmentDetailsRequirementsFragment;
import com.evdedor.android.assignments.AssignmentStatus;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** Add a used part and order an emergency part, from the Requirements tab of a stock-parts assignment. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PartsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        synchronized (app.backend.state()) {
            // Set before any details screen is launched, so the Requirements tab loads with stock
            // parts enabled.
            app.backend.assignment(5006).addProperty("isUseStockParts", true);
        }
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Taps the details screen's Requirements tab (the third) and returns the tab's view. */
    public static View requirementsTab(AppDriver app, AssignmentDetailsActivity details) {
        // Index 2 is the third tab, and tapping its view selects it the way a person's tap would.
        app.tap(((TabLayout) details.findViewById(R.id.assignment_details_tabs)).getTabAt(2).view);
        // Searches the attached fragments for the Requirements fragment. If none is found, it
        // throws an AssertionError so the test fails with a plain message.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssignmentDetailsRequirementsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Requirements tab");
    }

    /** Types into a part-name field, lets the suggestions load and picks the first, as a tap on it does. */
    static void pickSuggestion(AppDriver app, AutoCompleteTextView name, String typed) {
        name.setText(typed);
        // settle lets the suggestions for the typed text load before the adapter is checked for at
        // least one entry.
        app.settle();
        assertTrue(name.getAdapter().getCount() > 0);
        // The listener is called with a null parent and view, position 0 and id 0. This acts like
        // a tap on the first row, but only works if the listener does not use the parent or the
        // view.
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void addPartPostsTheSuggestedPartAndCount() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        app.tap(requirementsTab(app, details).findViewById(R.id.fragment_assignment_requirements_part_stock_add));
        AddPartActivity part = (AddPartActivity) app.follow(details);
        // The first suggestion for "PoE" is the part whose number POE-30W and name PoE injector
        // are checked below.
        pickSuggestion(app, part.getBinding().addPartPartName, "PoE");
        part.getBinding().addPartNumUsed.setText("2");
        // Submit becomes enabled once a suggested part and a count are both set.
        assertTrue(part.getBinding().addPartSubmit.isEnabled());
        app.tap(part.getBinding().addPartSubmit);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(part).getResultCode());
        String sent = body(app, "POST /worker/v2/assignments/5006/part");
        assertTrue(sent, sent.contains("POE-30W") && sent.contains("2"));
        assertTrue(app.backend.assignment(5006).get("shipments").toString().contains("PoE injector"));
    }

    @Test
    public void emergencyPartOrderPostsPriorityAndDestination() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        app.tap(requirementsTab(app, details).findViewById(R.id.fragment_assignment_requirements_emergency_part_order));
        OrderEmergencyPartActivity order = (OrderEmergencyPartActivity) app.follow(details);
        pickSuggestion(app, order.getBinding().orderEmergencyPartPartName, "Wall");
        order.getBinding().orderEmergencyPartNumUsed.setText("0"); // a typed zero is cleared and Submit stays off
        assertEquals("", order.getBinding().orderEmergencyPartNumUsed.getText().toString());
        assertEquals(false, order.getBinding().orderEmergencyPartSubmit.isEnabled());
        order.getBinding().orderEmergencyPartNumUsed.setText("1");
        // Position 1 in the priority spinner and in the deliver-to spinner gives the Rush and Home
        // 1 values checked in the body.
        order.getBinding().orderEmergencyPartPriority.setSelection(1);
        order.getBinding().orderEmergencyPartDeliverTo.setSelection(1);
        // settle lets both selections take effect before Submit is tapped.
        app.settle();
        app.tap(order.getBinding().orderEmergencyPartSubmit);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(order).getResultCode());
        String sent = body(app, "POST /worker/v2/assignments/5006/part");
        assertTrue(sent, sent.contains("WP-2") && sent.contains("Rush") && sent.contains("Home 1"));
        assertTrue(app.backend.assignment(5006).get("shipments").toString().contains("Rush"));
    }

    /** Submit stays off until a suggested part and a quantity are both given; a typed zero is cleared. */
    @Test
    public void submitNeedsASuggestedPartAndAQuantity() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        app.tap(requirementsTab(app, details).findViewById(R.id.fragment_assignment_requirements_part_stock_add));
        AddPartActivity part = (AddPartActivity) app.follow(details);
        // Free text that was not picked from the suggestions leaves Submit disabled, even with a
        // count of 3.
        part.getBinding().addPartPartName.setText("Some free text");
        part.getBinding().addPartNumUsed.setText("3");
        assertEquals(false, part.getBinding().addPartSubmit.isEnabled());
        // A typed zero is cleared from the field, the same way as on the emergency order screen.
        part.getBinding().addPartNumUsed.setText("0");
        assertEquals("", part.getBinding().addPartNumUsed.getText().toString());
    }

    /** Each "no parts" switch is saved as the worker set it, with one request, and stays set after the refetch. */
    @Test
    public void noPartsSwitchesAreSavedOnceAndStaySet() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs.HAS_SEEN_ASSIGNMENT_DETAILS_COACH_MARK.put(true); // seen once
        // The tab view is looked up again for each tap and once more afterwards, because the
        // refetch can redraw the tab.
        app.tap(requirementsTab(app, details).findViewById(R.id.fragment_assignment_requirements_parts_stock_used_switch));
        app.tap(requirementsTab(app, details).findViewById(R.id.fragment_assignment_requirements_emergency_parts_used_switch));

        // Exactly one request is allowed for each switch; if the switch posted again after the
        // refetch set it, the count would be 2.
        assertEquals(1, app.backend.requests().stream().filter("POST /worker/v2/assignments/5006/parts/parts_used"::equals).count());
        assertEquals(1, app.backend.requests().stream().filter("POST /worker/v2/assignments/5006/parts/emergency_parts_used"::equals).count());
        assertTrue(app.backend.assignment(5006).get("noPartsUsed").getAsBoolean());
        assertTrue(app.backend.assignment(5006).get("noEmergencyPartsUsed").getAsBoolean());
        // After the refetch, both switches must still show as checked.
        View tab = requirementsTab(app, details);
        assertTrue(((android.widget.CompoundButton) tab.findViewById(R.id.fragment_assignment_requirements_parts_stock_used_switch)).isChecked());
        assertTrue(((android.widget.CompoundButton) tab.findViewById(R.id.fragment_assignment_requirements_emergency_parts_used_switch)).isChecked());
    }
}
