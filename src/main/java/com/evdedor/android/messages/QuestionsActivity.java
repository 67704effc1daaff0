/*
 * Shows the question-and-answer thread for one assignment, built on the base messages screen and
 * driven by a PagingHandler that asks for more pages while scrolling up. updateData resets paging
 * and loads the first page with flush, replacing the adapter's messages; later pages are appended.
 * Each fetched question is flattened into message rows, and the compose field stays disabled while
 * any question has no answer. Outgoing messages are built and posted as Answer objects, and saved
 * state is written and read as Answer arrays with Gson.
 */
package com.evdedor.android.messages;

import android.content.Intent;
import android.os.Bundle;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.core.handlers.PagingHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.deeplink.WMDeepLinks;
import com.evdedor.android.messages.model.Answer;
import com.evdedor.android.messages.model.Question;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class QuestionsActivity extends BaseMessagesActivity implements PagingHandler.LoadingDelegate {
    /**
     * Starts true, and is set again at each fetch; finishedLoadingData clears it, and
     * PagingHandler reads it through isLoading to avoid overlapping requests.
     */
    boolean isLoading = true;
    /**
     * Set to false after the first response that arrives, empty or not, so later paging stops; a
     * failed request leaves it unchanged.
     */
    boolean serverHasMoreData = true;
    PagingHandler pagingHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.sendButton.setOnClickListener(v -> {
            onClickSendButton();
        });
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean serverStillHasData() {
        return serverHasMoreData;
    }

    @Override
    public void loadMoreData() {
        // Paging appends rather than replacing the adapter's messages.
        fetchQuestions(false);
    }

    @Override
    Observable<Result<APIResponse<List<Object>>>> getSendMessageObservable(IMessage message) {
        // Only Answer messages can be posted; anything else yields an error Observable instead of
        // a request.
        if (message instanceof Answer) {
            return service.postQuestion(assignmentId, (Answer) message);
        } else {
            return Observable.error(new Exception("This message trying to be posted is not of an expected type"));
        }
    }

    @Override
    void updateData() {

        // The handler needs the RecyclerView from the binding, so it is created on the first
        // refresh and reset on later ones.
        if (pagingHandler != null) {
            pagingHandler.resetPagingData();
        } else {
            pagingHandler = new PagingHandler(binding.messagesRecyclerView, this, PagingHandler.Direction.SCROLL_UP);
            pagingHandler.resetPagingData();
        }

        fetchQuestions(true);
    }

    @Override
    IMessage constructPostMessage() {
        return Answer.prepareMessageForSending(binding.composeField.getText().toString(), UserProvider.getInstance().getUser(), new Date().getTime());
    }

    private void fetchQuestions(boolean flush) {
        // Skips fetching while an assignment id is unset (-1) or sends are still queued, but still
        // calls finishedLoadingData so the loading state is cleared.
        if (assignmentId != -1 && sendingPipeline.size() == 0) {
            isLoading = true;

            // The request runs on a new thread and results are handled on the main thread, where
            // the views are touched.
            service.getQuestionsForAssignmentWithId(assignmentId, pagingHandler.getPage())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(questions -> {
                        onQuestionsFetched(questions, flush);
                    }, throwable -> {
                        finishedLoadingData();

                        getAnalyticsHandler().sendRxFailureAnalytics(EvdeDorApplication.getInstance().getString(R.string.messages_analytics_get_messages), "Failed to fetch messages", throwable);
                        Timber.e(throwable, "Failed to fetch messages");
                    });

            // The page number goes up as soon as the request is issued, not when it succeeds, so a
            // failed page is not asked for again by the next call.
            pagingHandler.incrementPageNumber();
        } else {
            finishedLoadingData();
        }
    }

    private void onQuestionsFetched(List<Question> questions, boolean flush) {
        if (questions != null && !questions.isEmpty()) {

            List<IMessage> flattenedMessages = new ArrayList<>();
            boolean hasUnansweredMessage = false;

            for(Question question : questions) {
                // A question with a null or empty answer list counts as unanswered and locks the
                // compose field.
                if(question.getAnswers() == null || question.getAnswers().isEmpty()) {
                    hasUnansweredMessage = true;
                }
                question.flattenSelfIntoList(flattenedMessages);
            }

            if(hasUnansweredMessage) {
                binding.composeField.setEnabled(false);
                binding.composeField.setHint(R.string.questions_activity_wait_messsage);
            } else {
                binding.composeField.setEnabled(true);
                binding.composeField.setHint(R.string.messages_compose_hint);
            }

            // A flush refresh replaces all messages; a paged load appends them, and both rebuild
            // the rows.
            if (flush) {
                adapter.setMessages(flattenedMessages.toArray(new IMessage[0]));
            } else {
                adapter.addMessages(flattenedMessages.toArray(new IMessage[0]));
            }
        }
        serverHasMoreData = false;
        finishedLoadingData();
    }

    @Override
    protected void configureForDeeplink(Intent intent) {
        // The deep-link parser's result is cast to String and parsed as a long, so a non-numeric
        // id throws NumberFormatException.
        Long id = Long.parseLong((String) WMDeepLinks.getInstance().getParserForUri("wm://assignments/details/{id}/questions").parseBundle(intent.getExtras()));
        assignmentId = id;
        // Stores the id as the intent's "id" extra too, so later reads of that extra match the
        // deep-linked assignment.
        getIntent().putExtra("id", id);
    }

    @Override
    String serializeMessages() {
        // Gson writes the adapter's messages as an Answer array, the same type deserializeMessages
        // reads back under "MESSAGES_KEY".
        return NetworkUtils.buildGson().toJson(adapter.getMessages().toArray(new Answer[0]), Answer[].class);
    }

    @Override
    String serializeMessagesPipeline() {
        return NetworkUtils.buildGson().toJson(sendingPipeline.toArray(new Answer[0]), Answer[].class);
    }

    @Override
    IMessage[] deserializeMessages(Bundle savedInstanceState) {
        return NetworkUtils.buildGson().fromJson(savedInstanceState.getString("MESSAGES_KEY"), Answer[].class);
    }

    @Override
    IMessage[] deserializePiplineMessages(Bundle savedInstanceState) {
        return NetworkUtils.buildGson().fromJson(savedInstanceState.getString("PIPELINE_KEY"), Answer[].class);
    }

    /**
     * Clears this screen's loading flag before the base class does its own completion work.
     */
    @Override
    void finishedLoadingData() {
        isLoading = false;
        super.finishedLoadingData();
    }

    @Override
    protected void onClickSendButton() {
        super.onClickSendButton();

        // After a send, the compose field is locked with the waiting hint until a fetch finds no
        // unanswered question.
        binding.composeField.setEnabled(false);
        binding.composeField.setHint(R.string.questions_activity_wait_messsage);
    }
}
