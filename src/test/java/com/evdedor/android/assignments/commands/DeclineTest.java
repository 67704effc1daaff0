/*
 * Covers declining invited cards on page 0, one at a time and in bulk. The single test taps the
 * decline button on card 5002 and checks the request, the backend status and that the card is
 * gone. The bulk test long-presses card 5001 to start selection and ticks 5002's check box. It
 * then picks the first options-menu item, confirms the dialog fragment found by tag, and expects
 * one decline request per selected card.
 */
package com.evdedor.android.assignments.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.evdedor.android.AppDriver;
import com.evdedor.android.assignments.AssignmentCardFragment;
import com.evdedor.android.assignments.MyWorkScreen;
import com.evdedor.android.assignments.viewholder.AvailableCardHolder;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Decline on an invited card, and the bulk decline of the cards selected by a long press. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeclineTest {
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
    public void declineOnInvitedCardDeclinesItAndRemovesTheCard() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        AssignmentCardFragment invited = myWork.page(0);
        app.tap(((AvailableCardHolder) myWork.card(invited, 5002)).getDeclineButton());

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/decline"));
        assertEquals("declined", app.backend.assignment(5002).get("status").getAsString());
        assertFalse(MyWorkScreen.ids(invited).contains(5002L));
    }

    @Test
    public void bulkDeclineOfSelectedCardsDeclinesEachAfterConfirmation() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        AssignmentCardFragment invited = myWork.page(0);
        // The bulk check box stays hidden until a long press starts selection, so this asserts the
        // state before that step.
        assertFalse(myWork.card(invited, 5002).binding.assignmentCardBulkDeclineCheckBox.isShown());
        myWork.card(invited, 5001).itemView.performLongClick();
        // Settling lets the long press reach the other bound cards before 5002's check box is
        // tapped.
        app.settle();
        app.tap(myWork.card(invited, 5002).binding.assignmentCardBulkDeclineCheckBox);

        // A Decline item at Menu.FIRST shows that selection put the bulk action into the
        // activity's options menu.
        assertEquals("Decline", shadowOf(myWork.tabs).getOptionsMenu().findItem(Menu.FIRST).getTitle().toString());
        app.tapMenuItem(myWork.tabs, Menu.FIRST);
        // The dialog is looked up in the page's child fragment manager, not the activity's, so it
        // must have been shown from that page.
        ConfirmationDialogFragment confirm = (ConfirmationDialogFragment) invited.getChildFragmentManager().findFragmentByTag("1021");
        app.pressDialogButton(confirm, true);

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5001/decline"));
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/decline"));
        assertFalse(MyWorkScreen.ids(invited).contains(5001L));
        assertFalse(MyWorkScreen.ids(invited).contains(5002L));
    }
}
