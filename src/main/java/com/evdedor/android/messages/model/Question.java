/*
 * Defines a question message as fixed values, a list of answers and a mutable sentState that
 * starts as SENT_STATE_NORMAL. Questions sort against any IMessage by createdDate.
 * flattenSelfIntoList turns a question and its answers into one flat list of IMessage entries.
 * create and typeAdapter connect the type to AutoValue_Question and the Gson adapter in
 * $AutoValue_Question.
 */
package com.evdedor.android.messages.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.assignments.model.MessageState;

import java.util.List;

public abstract class Question implements Comparable<IMessage>, Parcelable, IMessage {


    private MessageState sentState = MessageState.SENT_STATE_NORMAL;

    public Question() { }

    @SerializedName("id")
    public abstract Long getId();

    @SerializedName("createdDate")
    public abstract Long getCreatedDate();

    @SerializedName("createdByNumber")
    public abstract String getCreatedByNumber();

    @SerializedName("text")
    public abstract String getText();

    @SerializedName("responses")
    public abstract List<Answer> getAnswers();

    @Override
    public int compareTo(IMessage message1) {
        // Ordering uses only createdDate and unboxes it, so a null date on either side throws
        // NullPointerException, and equal dates give 0.
        if (this.getCreatedDate() > message1.getCreatedDate()) {
            return 1;
        } else if (this.getCreatedDate().equals(message1.getCreatedDate())) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public MessageState getSentState() {
        return sentState;
    }

    @Override
    public void setSentState(MessageState sentState) {
        this.sentState = sentState;
    }
    
    public static Question create(Long id, Long createdDate, String createdByNumber, String text, List<Answer> answerList) {
        // createdBy is set to null; answerList is stored as passed, and null is allowed.
        return new AutoValue_Question(null, id, createdDate, createdByNumber, text, answerList);
    }

    public static TypeAdapter<Question> typeAdapter(Gson gson) {
        return new $AutoValue_Question.GsonTypeAdapter(gson);
    }
    
    /**
     * The question itself is added first, as an Answer with the same id, date, number and text but
     * no createdBy, followed by its answers in list order. A question with two answers adds three
     * entries. Nothing here sorts the list.
     */
    public void flattenSelfIntoList(List<IMessage> messageList) {
        messageList.add(Answer.create(this.getId(), this.getCreatedDate(), this.getCreatedByNumber(), this.getText()));
        if (this.getAnswers() != null) {
            messageList.addAll(this.getAnswers());
        }
    }


    @Override
    public String getMessageToSend() {
        return getText();
    }
}
