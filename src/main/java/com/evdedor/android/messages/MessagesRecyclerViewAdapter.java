/*
 * Turns a list of messages into RecyclerView rows: messages grouped by day with a date header row,
 * plus an empty-state row when there are no messages and no rows while loading. addMessages
 * rebuilds the row list viewCells from the shared messages list. addSentMessage patches the front
 * of that list in place. getItemViewType decides the holder kind that onCreateViewHolder inflates
 * and onBindViewHolder fills. The host must call doneLoading before any row is reported.
 */
package com.evdedor.android.messages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.assignments.model.MessageState;
import com.evdedor.android.databinding.ActivityMessagesEmptyViewBinding;
import com.evdedor.android.databinding.ActivityMessagesHeaderViewBinding;
import com.evdedor.android.databinding.ActivityMessagesReceivedViewBinding;
import com.evdedor.android.databinding.ActivityMessagesSentViewBinding;
import com.evdedor.android.messages.viewholder.HeaderHolder;
import com.evdedor.android.messages.viewholder.MessageHolder;
import com.evdedor.android.messages.viewholder.MessagesEmptyHolder;
import com.evdedor.android.messages.viewholder.ReceivedMessageHolder;
import com.evdedor.android.messages.viewholder.SentMessageHolder;
import com.evdedor.android.profile.UserProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessagesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row base type; each subclass constructor sets type, which onBindViewHolder and
     * getItemViewType switch on before downcasting.
     */
    public class ViewCell {
        public ViewCellType type;
    }

    public class HeaderCell extends ViewCell {
        public final String headerLabel;

        public HeaderCell(String localizedLabel) {
            this.headerLabel = localizedLabel;
            this.type = ViewCellType.HEADER;
        }
    }

    public class MessageCell extends ViewCell {
        public final IMessage message;

        public MessageCell(IMessage message) {
            this.message = message;
            this.type = ViewCellType.MESSAGE;
        }
    }

    public enum ViewCellType {
        HEADER,
        MESSAGE,
    }

    /**
     * Retry listener handed to sent-message holders at bind time; while it is null, sent holders
     * are bound without one.
     */
    private SentMessageHolder.SentMessageRetryListener listener;

    /**
     * Every message added so far, in reverse natural order after addMessages; addSentMessage
     * appends without re-sorting, so the list may be unsorted until the next addMessages.
     */
    private List<IMessage> messages = new ArrayList<>();

    /**
     * Display rows; adapter positions index straight into this list.
     */
    private ArrayList<ViewCell> viewCells = new ArrayList<>();

    /**
     * Starts true so getItemCount reports zero rows, hiding even the empty-state row, until
     * doneLoading is called.
     */
    private boolean loading = true;

    public MessagesRecyclerViewAdapter(IMessage[] messages) {
        addMessages(messages);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types: 1 sent message, 2 received message, 3 date header, 4 empty-state
        // placeholder; they must match the values from getItemViewType.
        switch (viewType) {
            case 1:
                ActivityMessagesSentViewBinding sentMessageBinding = ActivityMessagesSentViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SentMessageHolder(sentMessageBinding);
            case 2:
                ActivityMessagesReceivedViewBinding receivedMessageBinding = ActivityMessagesReceivedViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ReceivedMessageHolder(receivedMessageBinding);
            case 3:
                ActivityMessagesHeaderViewBinding headerBinding = ActivityMessagesHeaderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HeaderHolder(headerBinding);
            case 4:
                ActivityMessagesEmptyViewBinding emptyMessageBinding = ActivityMessagesEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MessagesEmptyHolder(emptyMessageBinding);
        }
        // Any other type, including the 0 that getItemViewType gives for an unknown cell type,
        // gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state row has no backing cell, and viewCells may even be empty, so it must
        // return before indexing.
        if (getItemViewType(position) == 4) return;
        ViewCell cell = viewCells.get(position);
        switch (cell.type) {
            case HEADER:
                ((HeaderHolder) holder).setText(((HeaderCell) cell).headerLabel);
                break;
            case MESSAGE:
                MessageHolder messageHolder = ((MessageHolder) holder);
                messageHolder.configureForMessage(((MessageCell) cell).message);
                // Exact class comparison, so only holders of exactly SentMessageHolder receive the
                // retry listener.
                if (holder.getClass() == SentMessageHolder.class && listener != null) {
                    ((SentMessageHolder) messageHolder).setListener(listener);
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Loading wins over everything: zero rows, then one placeholder row when there are no
        // messages, else one row per cell.
        if (loading) return 0;
        if (!hasMessages()) return 1;
        return viewCells != null ? viewCells.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount: with no messages the single position is the placeholder,
        // whatever viewCells still holds.
        if (!hasMessages()) return 4;
        ViewCell cell = viewCells.get(position);
        switch (cell.type) {
            case MESSAGE:
                IMessage message = ((MessageCell) cell).message;
                // A message counts as sent by the current user when its creator number equals the
                // user's number; only when the message has no number does it fall back to
                // comparing creator name with the user's name.
                if (message.getCreatedByNumber() != null && message.getCreatedByNumber().equals(UserProvider.getInstance().getUser().getUserNumber()) || message.getCreatedByNumber() == null && message.getCreatedBy() != null && message.getCreatedBy().equals(UserProvider.getInstance().getUser().getName())) {
                    return 1;
                } else {
                    return 2;
                }
            case HEADER:
                return 3;
            default:
                return 0;
        }
    }

    public List<IMessage> getMessages() {
        return messages;
    }

    public void setMessages(IMessage[] messages) {
        // If the new array is null or empty, addMessages returns early and the old viewCells stay,
        // but hasMessages is now false, so only the placeholder shows.
        this.messages.clear();

        addMessages(messages);
    }

    public void addMessages(IMessage[] addedMessages) {
        if (null == addedMessages || addedMessages.length <= 0)
            return;
        // Appends to the existing messages, then rebuilds every row from the whole list instead of
        // appending rows.
        messages.addAll(Arrays.asList(addedMessages));

        viewCells = new ArrayList<>();
        Collections.sort(messages, Collections.reverseOrder());
        // Empty means no day seen yet, so no header is emitted before the first message.
        String lastDateTime = "";
        // Day labels use the device locale, so two messages share a group only when their
        // formatted day strings are equal.
        SimpleDateFormat headerFormatter = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        for (int index = 0; index < messages.size(); index++) {
            IMessage message = messages.get(index);
            String formattedDate = headerFormatter.format(new Date(message.getCreatedDate()));
            // A header is written after its day's messages, when the day changes; for sorted days
            // A, A, B the rows become A-msg, A-msg, A-header, B-msg, B-header.
            if (lastDateTime.equals(formattedDate)) {
                viewCells.add(new MessageCell(message));
            } else {

                if (!lastDateTime.isEmpty())
                    viewCells.add(new HeaderCell(lastDateTime));

                lastDateTime = formattedDate;
                viewCells.add(new MessageCell(message));
            }
        }
        // Closes the last day group, which the loop never reaches a day change for.
        if (!lastDateTime.isEmpty()) {
            viewCells.add(new HeaderCell(lastDateTime));
        }
    }

    /**
     * Puts a just-composed message at the front of the rows without re-sorting, and returns its
     * cell.
     */
    public MessageCell addSentMessage(IMessage message) {

        SimpleDateFormat headerFormatter = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());

        // With no rows yet, only the message cell is inserted, with no header.
        if (!viewCells.isEmpty()) {
            // Index 0 holds a MessageCell here, because addMessages starts rows with a message and
            // this method puts its own message at index 0.
            MessageCell cell = (MessageCell) viewCells.get(0);
            String lastDateTimeTitle = headerFormatter.format(new Date(cell.message.getCreatedDate()));
            // The new message is labelled with today's date on the device clock, not with its own
            // created date.
            String dateTimeTitle = headerFormatter.format(new Date());
            if (!dateTimeTitle.equals(lastDateTimeTitle)) {
                viewCells.add(0, new HeaderCell(dateTimeTitle));
            }
        }
        MessageCell messageCell = new MessageCell(message);
        // Inserted after the header, so the header moves to index 1 and follows the message, as in
        // addMessages.
        viewCells.add(0, messageCell);
        messages.add(message);
        return messageCell;
    }

    public void setListener(SentMessageHolder.SentMessageRetryListener listener) {
        this.listener = listener;
    }

    public boolean hasUnsentMessages() {
        for (Object object : viewCells) {
            ViewCell cell = (ViewCell) object;
            // Any message state other than normal counts, so pending messages count here as well
            // as failed ones.
            if (cell.type == ViewCellType.MESSAGE && ((MessageCell) cell).message.getSentState() != MessageState.SENT_STATE_NORMAL) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<IMessage> getUnsentMessages() {
        ArrayList<IMessage> list = new ArrayList<>();
        for (Object object : viewCells) {
            ViewCell cell = (ViewCell) object;
            if (cell.type == ViewCellType.MESSAGE && ((MessageCell) cell).message.getSentState() == MessageState.SENT_STATE_ERROR) {
                // Only failed messages are collected; prepending reverses their row order.
                list.add(0, ((MessageCell) cell).message);
            }
        }
        return list;
    }

    public boolean hasMessages() {
        // Checks the messages list, not viewCells, so rows and this flag can disagree after
        // setMessages with an empty array.
        return messages != null && !messages.isEmpty();
    }

    public void doneLoading() {
        // Only flips the flag; the caller has to refresh the RecyclerView so the new item count is
        // read.
        loading = false;
    }
}
