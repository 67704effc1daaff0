/*
 * Conversation screen for one assignment. It loads messages by fetching the assignment, posts only
 * Message objects through the service, and saves messages and the pipeline as Gson JSON arrays of
 * Message. A deep link can supply the assignment id instead of the intent extra.
 */
package com.evdedor.android.messages;

import android.content.Intent;
import android.os.Bundle;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.assignments.model.Message;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.deeplink.WMDeepLinks;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.utils.NetworkUtils;

import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MessagesActivity extends BaseMessagesActivity {

	@Override
	void updateData() {
		fetchAssignment();
	}

	@Override
	Observable<Result<APIResponse<List<Object>>>> getSendMessageObservable(final IMessage message) {
		// Any other IMessage type gets an error observable. The send's error path then marks that
		// message as failed.
		if (message instanceof Message) {
			return service.postAssignmentMessage(assignmentId, (Message)message);
		} else {
			return Observable.error(new Exception("This message trying to be posted is not of an expected type"));
		}
	}

	private void fetchAssignment() {
		// The fetch is skipped when the id is missing or sends are still queued, but the loading
		// view is still hidden.
		if (assignmentId != -1 && sendingPipeline.size() == 0) {
			service.getAssignmentById(assignmentId, false)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					this::onAssignmentFetched,
					throwable -> {
							finishedLoadingData();
							getAnalyticsHandler().sendRxFailureAnalytics(
									EvdeDorApplication.getInstance().getString(R.string.messages_analytics_get_messages),
									"Failed to fetch messages",
									throwable
								   );
							Timber.e(throwable, "Failed to fetch messages");
					});
		} else {
			finishedLoadingData();
		}
	}

	private void onAssignmentFetched(Assignment assignment) {
		if (assignment != null && assignment.getMessages() != null) {
			// A null assignment or a null message list leaves the current messages as they are.
			adapter.setMessages(assignment.getMessages().toArray(new Message[0]));
		}

		finishedLoadingData();
	}

	@Override
	protected void configureForDeeplink(final Intent intent) {
		// String.valueOf turns a null result into "null", which fails parsing. The catch below
		// then leaves assignmentId unchanged.
		String assignmentIdString = (String) WMDeepLinks.getInstance()
				.getParserForUri("wm://assignments/details/{id}/notes")
				.parseBundle(intent.getExtras());
		try {
			assignmentId = Long.parseLong(String.valueOf(assignmentIdString));
			getIntent().putExtra("id", assignmentId);
		} catch (NumberFormatException e) {
			Timber.e("Failed to retrieve deep-link assignment ID for Message");
		}
	}

	String serializeMessages() {
		// toArray into Message[] requires every element to be a Message. Any other type throws
		// ArrayStoreException.
		return NetworkUtils.buildGson().toJson(adapter.getMessages().toArray(new Message[0]), Message[].class);
	}

	String serializeMessagesPipeline() {
		return NetworkUtils.buildGson().toJson(sendingPipeline.toArray(new Message[0]), Message[].class);
	}

	IMessage[] deserializeMessages(Bundle savedInstanceState) {
		return NetworkUtils.buildGson().fromJson(savedInstanceState.getString("MESSAGES_KEY"), Message[].class);
	}

	IMessage[] deserializePiplineMessages(Bundle savedInstanceState) {
		return NetworkUtils.buildGson().fromJson(savedInstanceState.getString("PIPELINE_KEY"), Message[].class);
	}

	IMessage constructPostMessage() {
		// Stamps the message with the current time in epoch milliseconds.
		return Message.prepareMessageForSending(binding.composeField.getText().toString(), UserProvider.getInstance().getUser(), new Date().getTime());
	}
}
