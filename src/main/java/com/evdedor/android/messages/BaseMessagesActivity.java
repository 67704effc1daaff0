/*
 * A conversation screen for one assignment. Subclasses decide how messages are fetched, built,
 * posted and saved. Sent messages are shown in the adapter right away and posted one at a time
 * through sendingPipeline, a FIFO whose head is the message in flight. Each completion removes the
 * head and starts the next. The pipeline and the shown messages are written to the saved state and
 * read back in onCreate, where a restored pipeline resumes sending. Leaving by back or up while
 * the adapter still holds unsent messages opens a dialog to retry them all or to discard and go
 * back.
 */
package com.evdedor.android.messages;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.assignments.model.Message;
import com.evdedor.android.assignments.model.MessageState;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityMessagesBinding;
import com.evdedor.android.deeplink.DeepLinkModalActivity;
import com.evdedor.android.messages.viewholder.SentMessageHolder;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseMessagesActivity extends DeepLinkModalActivity implements SentMessageHolder.SentMessageRetryListener, ConfirmationDialogFragment.DialogButtonClickedListener {

	private static final int BACK_REQUEST = 0;
	private static final int UP_REQUEST = 1;

	/**
	 * Ordered queue of messages waiting to post. Only index 0 is ever sent, and contains/remove
	 * match by equals.
	 */
	List<IMessage>       sendingPipeline = new LinkedList<>();
	ActivityMessagesBinding binding;
	MessagesRecyclerViewAdapter adapter;
	Long                 assignmentId;
	LinearLayoutManager  layoutManager;
	/**
	 * Filled in by injection during onCreate, before updateData or any send can use it.
	 */
	EvdeDorService service;
	Long                 companyId;

	@Override
	protected int getBackDrawableResId() {
		return 0;
	}

	@Override
	protected int getMenuResId() {
		return 0;
	}

	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected int getSnackBarParentId() {
		return binding.messagesView.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The binding is created before super.onCreate, so it is not null if the superclass calls
		// getRootView or getSnackBarParentId during its own onCreate.
		binding = ActivityMessagesBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);
		EvdeDorApplication.getInstance().getAppComponent().inject(this);

		// -1 marks a missing extra. MessagesActivity skips fetching when the id is -1.
		assignmentId = getIntent().getLongExtra("id", -1L);
		companyId = getIntent().getLongExtra("employerId", -1L);

		binding.sendButton.setOnClickListener(view -> onClickSendButton());
		binding.composeField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				onTextChangedComposeField();
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		// Handle reminders
		String reminderText = getIntent().getStringExtra("REMINDER_KEY");
		// A reminder prefills the compose field, so the send button starts enabled. Otherwise it
		// stays disabled until text is typed.
		if (!TextUtils.isEmpty(reminderText)) {
			binding.composeField.setText(reminderText);
			binding.sendButton.setEnabled(true);
		} else {
			binding.sendButton.setEnabled(false);
		}

		setSupportActionBar(binding.includeToolbar.globalToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// reverseLayout is true, so position 0 is drawn at the bottom of the list.
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
		binding.messagesRecyclerView.setLayoutManager(layoutManager);

		// The pipeline is restored before the adapter exists, and its head is resent at once. The
		// response arrives later on the main thread, after the adapter and listener are set.
		IMessage[] messages = restoreState(savedInstanceState);
		adapter = new MessagesRecyclerViewAdapter(messages);
		if (!sendingPipeline.isEmpty()) sendMessage(sendingPipeline.get(0));

		adapter.setListener(this);
		FirebaseCrashlytics.getInstance().log(getClass().getName());
		binding.messagesRecyclerView.setAdapter(adapter);

		// The loading view stays until the subclass's updateData ends in finishedLoadingData.
		binding.globalLoading.showLoadingView();
		updateData();
		registerForContextMenu(binding.messagesRecyclerView);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both values are strings produced by the subclass. restoreState reads them back under the
		// same keys.
		outState.putString("PIPELINE_KEY", serializeMessagesPipeline());
		outState.putString("MESSAGES_KEY", serializeMessages());
	}

	/**
	 * Returns an empty array when there is no saved state. Restored pipeline messages are appended
	 * to whatever sendingPipeline already holds.
	 */
	IMessage[] restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.getString("PIPELINE_KEY") != null) {
			sendingPipeline.addAll(Arrays.asList(deserializePiplineMessages(savedInstanceState)));
		}
		IMessage[] messages = new Message[0];
		if (savedInstanceState != null && savedInstanceState.getString("MESSAGES_KEY") != null) {
			messages = deserializeMessages(savedInstanceState);
		}

		return messages;
	}

	void finishedLoadingData() {
		adapter.notifyDataSetChanged();
		adapter.doneLoading();
		binding.globalLoading.hideLoadingView();
	}


	@Override
	public void onBackPressed() {
		handleUnsentMessages(BACK_REQUEST);
	}

	/**
	 * Used for both back and up. Every unsent message is requeued and the screen stays open.
	 */
	@Override
	public void onPositiveClicked(final int requestId) {
		//re send all messages
		List<IMessage> unsentMessages = adapter.getUnsentMessages();
		for (IMessage message : unsentMessages) {
			retryFailedMessage(message);
		}
	}

	/**
	 * Discarding goes back through the default back handling for either request id, including the
	 * up request.
	 */
	@Override
	public void onNegativeClicked(int requestId) {
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			handleUnsentMessages(UP_REQUEST);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	abstract IMessage[] deserializePiplineMessages(Bundle savedInstanceState);

	abstract IMessage[] deserializeMessages(Bundle savedInstanceState);

	abstract String serializeMessagesPipeline();

	abstract String serializeMessages();

	// Send listener

	protected void onTextChangedComposeField() {
		// Any non-empty text enables sending, including whitespace.
		binding.sendButton.setEnabled(!binding.composeField.getText().toString().isEmpty());
	}

	abstract void updateData();

	/**
	 * The message is shown before it is queued, so the user sees it while it posts. Clearing the
	 * field fires the text watcher, which disables the button again.
	 */
	protected void onClickSendButton() {
		IMessage postMessage = constructPostMessage();
		adapter.addSentMessage(postMessage);
		adapter.notifyDataSetChanged();
		binding.composeField.setText("");
		queueMessage(postMessage);
		getAnalyticsHandler().sendMessageAnalytics(assignmentId, companyId);
	}

	abstract IMessage constructPostMessage();

	private Subscription subscription;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the latest send's subscription is held, so only that callback is cut off here.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	/**
	 * Duplicates are ignored. A size of 1 after adding means nothing else is in flight, so this
	 * message starts now. For example, with A in flight, adding B gives a size of 2, so B waits
	 * until finishedSending removes A and sends B.
	 */
	synchronized void queueMessage(IMessage postMessage) {
		if (!sendingPipeline.contains(postMessage)) {
			sendingPipeline.add(postMessage);
			// if there was only one on the queue at the time,
			if (sendingPipeline.size() == 1) {
				//start sending
				sendMessage(postMessage);
			}
		}
	}

	/**
	 * Removes the finished message and starts the new head, if there is one. This keeps the chain
	 * of sends going.
	 */
	synchronized void finishedSending(IMessage postMessage) {
		sendingPipeline.remove(postMessage);
		if (!sendingPipeline.isEmpty())
			sendMessage(sendingPipeline.get(0));
	}

	@Override
	public void retryFailedMessage(final IMessage message) {
		// The message shows as sending again before it is requeued. If it is already in the
		// pipeline, queueMessage leaves it where it is.
		message.setSentState(MessageState.SENT_STATE_SENDING);
		adapter.notifyDataSetChanged();
		queueMessage(message);
	}

	abstract Observable<Result<APIResponse<List<Object>>>> getSendMessageObservable(IMessage message);

	@Override
	public void onPrepareSupportNavigateUpTaskStack(TaskStackBuilder builder) {
		super.onPrepareSupportNavigateUpTaskStack(builder);
	}

	void handleHomeButton() {
		Intent upIntent = NavUtils.getParentActivityIntent(this);

		upIntent.putExtra("id", assignmentId);
		upIntent.putExtra("assignmentKey", AssignmentStatus.AVAILABLE.ordinal());

		// The parent stack is rebuilt when Android says the up task must be recreated, or when
		// this screen is the only one in its task.
		if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
			TaskStackBuilder.create(this)
							.addNextIntentWithParentStack(upIntent)
							.startActivities();
		} else {
			NavUtils.navigateUpTo(this, upIntent);
		}
	}

	void handleUnsentMessages(final int requestId) {
		if (adapter.hasUnsentMessages()) {
			final DialogMetaData dialogMetaData = new DialogMetaData.Builder(EvdeDorApplication.getInstance())
					.id(requestId)
					.title(R.string.messages_not_sent_dialog_title)
					.content(R.string.messages_not_sent_dialog_description)
					.negative(R.string.messages_discard)
					.positive(R.string.global_try_again)
					.build();

			// The dialog carries requestId, so the click callbacks receive it back. Its fragment
			// tag is that id as a string.
			ConfirmationDialogFragment.newInstance(dialogMetaData).show(getSupportFragmentManager(), Integer.toString(dialogMetaData.getId()));
		} else {
			if (requestId == BACK_REQUEST) {
				super.onBackPressed();
			} else if (requestId == UP_REQUEST) {
				handleHomeButton();
			}
		}
	}

	void sendMessage(IMessage message) {
		// Each call replaces the stored subscription with the new one.
		subscription = getSendMessageObservable(message)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						response -> {
							// The pipeline is advanced first, so the size check below sees what is
							// still pending. Data is reloaded only once nothing remains, so a
							// fetched list does not replace messages still being sent. Success
							// needs both no transport error and an HTTP success code.
							finishedSending(message);
							if (!response.isError() && response.response().isSuccessful()) {
								if (sendingPipeline.size() == 0) {
									updateData();
								}
							} else {
								message.setSentState(MessageState.SENT_STATE_ERROR);
								adapter.notifyDataSetChanged();
							}
						},
						throwable -> {
							getAnalyticsHandler().sendRxFailureAnalytics(
									EvdeDorApplication.getInstance().getString(R.string.messages_analytics_send_messages),
									EvdeDorApplication.getInstance().getString(R.string.messages_not_sent_error),
									 throwable);

							// A failed send still frees the queue for the next message, then marks
							// this one as failed so it can be retried.
							finishedSending(message);
							message.setSentState(MessageState.SENT_STATE_ERROR);
							adapter.notifyDataSetChanged();
						}
						  );

	}
}
