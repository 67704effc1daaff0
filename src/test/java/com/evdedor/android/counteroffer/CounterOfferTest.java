/*
 * Opens counteroffer from My Work's Invited page for hourly invitation 5002. The apply dialog's
 * Counteroffer action opens the legacy screen by default and the new one when
 * NEW_COUNTEROFFER_ENABLED is set before My Work opens. A successful submit stores an application
 * negotiation in the backend with the entered pricing, sets RESULT_OK, and once that result
 * reaches the tab shell the card moves from Invited to Applied. An unmet requirement makes the new
 * screen show a requirements dialog and send nothing.
 */
package com.evdedor.android.counteroffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.dialog.InsufficientRequirementsDialogFragment;
import com.evdedor.android.assignments.MyWorkScreen;
import com.evdedor.android.assignments.viewholder.AvailableCardHolder;
import com.evdedor.android.preferences.PreferenceProvider;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The Counteroffer button of the apply dialog opens the legacy or (by setting) the new counteroffer screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CounterOfferTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** From My Work, Apply on the hourly invitation 5002, then Counteroffer in the dialog; returns the screen it opens. */
    private Activity openCounteroffer(MyWorkScreen myWork) throws Exception {
        app.tap(((AvailableCardHolder) myWork.card(myWork.page(0), 5002)).getApplyButton());
        // In the apply dialog the negative action is Counteroffer.
        app.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        // The screen is started from the tab shell that hosts My Work, so it is followed from
        // there.
        return app.follow(myWork.tabs);
    }

    private JsonObject sentApplication() {
        // Reads the first negotiation stored for 5002 in backend state and fails the test unless
        // it is an application; it throws if none was stored.
        JsonObject negotiation = app.backend.assignment(5002).getAsJsonArray("negotiations").get(0).getAsJsonObject();
        assertEquals("application", negotiation.get("type").getAsString());
        return negotiation;
    }

    @Test
    public void legacyCounterofferSendsTheAdjustedHourlyRate() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        CounterOfferActivity counteroffer = (CounterOfferActivity) openCounteroffer(myWork);
        // The hourly assignment gets the per-unit budget view, so the cast and its rate and
        // maximum-unit fields apply.
        PerUnitBudgetCounterOfferView budget = (PerUnitBudgetCounterOfferView) counteroffer.budgetView;
        // Adjust opens the budget fields for editing; done then closes them before the menu
        // submit.
        app.tap(budget.counterOfferBaseViewBinding.adjust);
        budget.binding.perUnitRateEdittext.setText("50");
        // A rate of 50 per hour and at most 8 hours; both must arrive in the sent pricing.
        budget.binding.perUnitMaxUnitsEdittext.setText("8");
        app.tap(budget.counterOfferBaseViewBinding.done);
        app.tapMenuItem(counteroffer, R.id.global_submit_item);

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/application"));
        assertEquals(50, sentApplication().getAsJsonObject("pricing").get("perHour").getAsInt());
        assertEquals(8, sentApplication().getAsJsonObject("pricing").get("maxHours").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(counteroffer).getResultCode());
        assertMovedToApplied(myWork, counteroffer);
    }

    @Test
    public void legacyCounterofferRateStartingWithADecimalPointKeepsTheScreen() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        CounterOfferActivity counteroffer = (CounterOfferActivity) openCounteroffer(myWork);
        PerUnitBudgetCounterOfferView budget = (PerUnitBudgetCounterOfferView) counteroffer.budgetView;
        app.tap(budget.counterOfferBaseViewBinding.adjust);
        // A lone decimal point is typed first, as a user would, then extended to .5, which is read
        // as 0.5.
        budget.binding.perUnitRateEdittext.setText(".");
        budget.binding.perUnitRateEdittext.setText(".5");
        budget.binding.perUnitMaxUnitsEdittext.setText("8");
        app.tap(budget.counterOfferBaseViewBinding.done);
        app.tapMenuItem(counteroffer, R.id.global_submit_item);

        // A delta of 0.0 requires exactly 0.5, with no rounding of the sent rate.
        assertEquals(0.5, sentApplication().getAsJsonObject("pricing").get("perHour").getAsDouble(), 0.0);
        assertEquals(Activity.RESULT_OK, shadowOf(counteroffer).getResultCode());
    }

    /** The counteroffer screen's result reaches the My Work list: the card leaves Invited and shows in Applied. */
    private void assertMovedToApplied(MyWorkScreen myWork, Activity counteroffer) {
        // Delivers the counteroffer's result to the tab shell; page 0 is Invited and page 1 is
        // Applied.
        app.returnResult(myWork.tabs, counteroffer);
        assertFalse(MyWorkScreen.ids(myWork.page(0)).contains(5002L));
        assertTrue(MyWorkScreen.ids(myWork.page(1)).contains(5002L));
    }

    @Test
    public void newCounterofferScreenWhenEnabledSendsTheOffer() throws Exception {
        // The setting must be set before My Work opens, so the apply dialog starts the new screen.
        PreferenceProvider.BooleanPrefs.NEW_COUNTEROFFER_ENABLED.put(true);
        MyWorkScreen myWork = MyWorkScreen.open(app);
        NewCounterofferActivity counteroffer = (NewCounterofferActivity) openCounteroffer(myWork);
        counteroffer.getBinding().counterofferRate1Edit.setText("50");
        // Settling after the text change lets the screen take the rate in before submit.
        app.settle();
        app.tap(counteroffer.getBinding().counterofferSubmit);

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/application"));
        assertEquals(50, sentApplication().getAsJsonObject("pricing").get("perHour").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(counteroffer).getResultCode());
        assertMovedToApplied(myWork, counteroffer);
    }

    @Test
    public void counterofferRefusedForUnmetRequirementsShowsTheRequirementsDialog() throws Exception {
        // Marking the first requirement unmet is done before anything opens, so the screen sees it
        // on submit.
        app.backend.assignment(5002).getAsJsonArray("_requirements").get(0).getAsJsonObject().addProperty("isMet", false);
        PreferenceProvider.BooleanPrefs.NEW_COUNTEROFFER_ENABLED.put(true);
        MyWorkScreen myWork = MyWorkScreen.open(app);
        NewCounterofferActivity counteroffer = (NewCounterofferActivity) openCounteroffer(myWork);
        counteroffer.getBinding().counterofferRate1Edit.setText("50");
        app.settle();
        app.tap(counteroffer.getBinding().counterofferSubmit);

        // The requirements dialog is a fragment tagged with its class name.
        assertTrue(counteroffer.getSupportFragmentManager().findFragmentByTag(InsufficientRequirementsDialogFragment.class.getName()) != null);
        assertEquals(0, app.backend.assignment(5002).getAsJsonArray("negotiations").size());
        // No application is stored and the screen stays open.
        assertFalse(counteroffer.isFinishing());
    }
}
