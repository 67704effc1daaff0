/*
 * Exercises the card links and buttons on My Work other than apply and decline. The first test
 * withdraws the application for 5003 from page 1, then taps card 5004 on page 2 to reach the
 * details activity. The second test reads the next started intent after each link tap on 5002 or
 * 5004 to see which activity it targets. It then taps the start-date button of the sort header at
 * position 0 on page 0 and checks the saved preference and a fresh list fetch.
 */
package com.evdedor.android.assignments.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignments.AssignmentCardFragment;
import com.evdedor.android.assignments.MyWorkScreen;
import com.evdedor.android.assignments.viewholder.AppliedCardHolder;
import com.evdedor.android.assignments.viewholder.SortCardSelectionHolder;
import com.evdedor.android.company.CompanyActivity;
import com.evdedor.android.messages.MessagesActivity;
import com.evdedor.android.messages.QuestionsActivity;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The card commands of My Work: withdraw, open, messages/questions, company, sort header. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CardCommandsTest {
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
    public void withdrawCancelsTheApplicationAndTappingACardOpensItsDetails() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        AssignmentCardFragment applied = myWork.page(1);
        // Withdraw has no confirmation step here, so the request and the removal follow from the
        // tap alone.
        app.tap(((AppliedCardHolder) myWork.card(applied, 5003)).getWithdrawButton());
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5003/application/cancel"));
        assertEquals(0, app.backend.assignment(5003).getAsJsonArray("negotiations").size());
        assertFalse(MyWorkScreen.ids(applied).contains(5003L));

        app.tap(myWork.card(myWork.page(2), 5004).itemView);
        assertTrue(app.follow(myWork.tabs) instanceof AssignmentDetailsActivity);
    }

    @Test
    public void cardLinksOpenQuestionsMessagesOrCompanyAndSortHeaderSavesTheChoice() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        AssignmentCardFragment invited = myWork.page(0);
        app.tap(myWork.card(invited, 5002).binding.includeCardContent.assignmentsCardMessage);
        // getNextStartedActivity takes the intent off the shadow's queue, so each later call sees
        // only intents started after it.
        Intent questions = shadowOf(myWork.tabs).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), questions.getComponent().getClassName());
        // The default of -1 makes a missing id extra fail the comparison instead of matching.
        assertEquals(5002L, questions.getLongExtra("id", -1));

        app.tap(myWork.card(myWork.page(2), 5004).binding.includeCardContent.assignmentsCardMessage);
        assertEquals(MessagesActivity.class.getName(), shadowOf(myWork.tabs).getNextStartedActivity().getComponent().getClassName());
        app.tap(myWork.card(myWork.page(2), 5004).binding.includeCardContent.assignmentsCardClientName);
        assertEquals(CompanyActivity.class.getName(), shadowOf(myWork.tabs).getNextStartedActivity().getComponent().getClassName());

        // The page(2) calls above switched tabs, so page 0 is selected again, and scrolling and
        // settling make position 0 bound so findViewHolderForAdapterPosition returns the header
        // instead of null.
        invited = myWork.page(0);
        invited.recyclerView.scrollToPosition(0);
        app.settle();
        // The log size is saved so that only requests made after the sort tap are searched,
        // because the list GET already happened when My Work opened.
        int before = app.backend.requests().size();
        app.tap(((SortCardSelectionHolder) invited.recyclerView.findViewHolderForAdapterPosition(0)).startDateButton);
        // The preference stores the ordinal of the SortBy value, so the ordinal is compared with
        // the stored int.
        assertEquals(PreferenceProvider.SortBy.MY_WORK_START_DATE.ordinal(), (int) PreferenceProvider.IntegerPrefs.INVITED_ASSIGNMENTS_QUICK_SORT_BY.get());
        assertTrue(app.backend.requests().subList(before, app.backend.requests().size()).contains("GET /worker/v2/assignments"));
    }
}
