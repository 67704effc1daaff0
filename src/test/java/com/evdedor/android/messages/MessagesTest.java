/*
 * Opens an assignment's messages from its details menu and checks which screen appears: the
 * message thread for the worker's own assignment 5004, or the questions screen for offered
 * assignment 5001. In each case a sent text must reach the backend as a POST, be stored on the
 * assignment and appear on screen.
 */
package com.evdedor.android.messages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignmentdetails.AssignmentDetailsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The details menu opens an assignment's messages (own work) or its questions (offered work). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagesTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Signs in, opens the assignment's details through its link and picks Messages in its menu. */
    private BaseMessagesActivity openFromDetails(long id) throws Exception {
        AssignmentDetailsActivity details = AssignmentDetailsTest.openByLink(app, "assignments/details/" + id);
        app.tapMenuItem(details, R.id.assignment_details_menu_messages);
        // The menu item starts a screen whose class depends on the assignment, so the result is
        // cast to the shared base type.
        return (BaseMessagesActivity) app.follow(details);
    }

    /**
     * Fills the compose field and taps send; the typed text is what enables the send button, as
     * the first test shows.
     */
    private void send(BaseMessagesActivity screen, String text) {
        screen.binding.composeField.setText(text);
        app.tap(screen.binding.sendButton);
    }

    @Test
    public void messagesOfOwnWorkShowTheThreadAndSendANote() throws Exception {
        BaseMessagesActivity messages = openFromDetails(5004);
        assertTrue(messages instanceof MessagesActivity);
        // The existing thread is shown before anything is sent.
        assertTrue(AppDriver.visibleTexts(messages).contains("Please bring a ladder."));
        assertFalse(messages.binding.sendButton.isEnabled()); // nothing typed yet

        send(messages, "Ladder is in the van.");
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5004/messages"));
        // Messages are stored under the assignment's messages field and questions under
        // _questions.
        assertTrue(app.backend.assignment(5004).get("messages").toString().contains("Ladder is in the van."));
        assertTrue(AppDriver.visibleTexts(messages).contains("Ladder is in the van."));
    }

    @Test
    public void questionsOfOfferedWorkAreAskedAndShown() throws Exception {
        BaseMessagesActivity questions = openFromDetails(5001);
        assertTrue(questions instanceof QuestionsActivity);
        // The questions screen loads the assignment's questions when it opens.
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments/5001/questions"));

        send(questions, "Is a lift available on site?");
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5001/questions"));
        assertTrue(app.backend.assignment(5001).get("_questions").toString().contains("Is a lift available on site?"));
        assertTrue(AppDriver.visibleTexts(questions).contains("Is a lift available on site?"));
    }
}
