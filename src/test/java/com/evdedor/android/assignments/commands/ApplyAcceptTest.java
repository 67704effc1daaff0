/*
 * Covers three outcomes of the apply button on invited cards on page 0. Each test opens My Work,
 * taps the card's apply button and confirms through the positive button of the latest
 * MaterialDialog. It then checks the request log, the fake backend's record and which pages list
 * the card. Card 5002 applies and moves to page 1, and card 5001 shows Accept, turns active and
 * moves to page 2. A 5002 whose first requirement is unmet gets a failure toast and keeps its
 * card.
 */
package com.evdedor.android.assignments.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedor.android.AppDriver;
import com.evdedor.android.assignments.AssignmentCardFragment;
import com.evdedor.android.assignments.MyWorkScreen;
import com.evdedor.android.assignments.viewholder.AvailableCardHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Apply and Accept on an invited card of My Work, confirmed in the command's dialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApplyAcceptTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * This reads whichever dialog was shown last, so it must follow straight after the tap that
     * opens the confirmation, and the cast fails if that dialog is not a MaterialDialog.
     */
    private void confirm() {
        app.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void applyOnInvitedCardSendsApplicationAndMovesCardToApplied() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        AssignmentCardFragment invited = myWork.page(0);
        app.tap(((AvailableCardHolder) myWork.card(invited, 5002)).getApplyButton());
        confirm();

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/application"));
        // The refusal test below shows 5002 starts with no negotiations, so entry 0 is the one
        // this application added.
        assertEquals("application", app.backend.assignment(5002).getAsJsonArray("negotiations").get(0).getAsJsonObject().get("type").getAsString());
        assertFalse(MyWorkScreen.ids(invited).contains(5002L));
        assertTrue(MyWorkScreen.ids(myWork.page(1)).contains(5002L));
    }

    @Test
    public void acceptOnFirstResourceCardAssignsTheWorker() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        AssignmentCardFragment invited = myWork.page(0);
        AvailableCardHolder card = (AvailableCardHolder) myWork.card(invited, 5001);
        assertEquals("Accept", card.getApplyButton().getText().toString());
        app.tap(card.getApplyButton());
        confirm();

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5001/accept"));
        assertEquals("active", app.backend.assignment(5001).get("status").getAsString());
        assertFalse(MyWorkScreen.ids(invited).contains(5001L));
        assertTrue(MyWorkScreen.ids(myWork.page(2)).contains(5001L));
    }

    @Test
    public void applyRefusedForUnmetRequirementsShowsTheFailureAndKeepsTheCard() throws Exception {
        // The record is edited before open, so the first list fetch already carries the unmet
        // requirement.
        app.backend.assignment(5002).getAsJsonArray("_requirements").get(0).getAsJsonObject().addProperty("isMet", false);
        MyWorkScreen myWork = MyWorkScreen.open(app);
        AssignmentCardFragment invited = myWork.page(0);
        app.tap(((AvailableCardHolder) myWork.card(invited, 5002)).getApplyButton());
        confirm();

        // The request is still logged, so the refusal comes from the backend's answer and is
        // reported as a toast rather than stopping the request.
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/application"));
        assertEquals("Unable to apply to the assignment.", ShadowToast.getTextOfLatestToast());
        assertTrue(MyWorkScreen.ids(invited).contains(5002L));
        // No negotiation was stored, which matches the card staying on the invited page.
        assertEquals(0, app.backend.assignment(5002).getAsJsonArray("negotiations").size());
    }
}
