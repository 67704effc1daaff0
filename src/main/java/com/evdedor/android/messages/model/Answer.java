/*
 * Defines an answer message as fixed values plus one mutable sentState that starts as
 * SENT_STATE_NORMAL. It takes part in IMessage ordering by createdDate. The create factory builds
 * an answer from received values. prepareMessageForSending builds an outgoing one that has no id
 * yet and starts as SENT_STATE_SENDING. typeAdapter hands Gson the adapter from $AutoValue_Answer.
 */
package com.evdedor.android.messages.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.assignments.model.IMessage;
import com.evdedor.android.assignments.model.MessageState;
import com.evdedor.android.assignments.model.SignInPerson;

public abstract class Answer implements Comparable<IMessage>, Parcelable, IMessage {

    /**
     * sentState is not part of equality, hashing or the JSON form, so it changes without affecting
     * those.
     */
    private MessageState sentState = MessageState.SENT_STATE_NORMAL;

    public Answer() { }

    @SerializedName("id")
    abstract public Long getId();

    @SerializedName("createdDate")
    public abstract Long getCreatedDate();

    @SerializedName("createdByNumber")
    public abstract String getCreatedByNumber();

    @SerializedName("text")
    public abstract String getText();

    @Override
    public String getMessageToSend() {
        return getText();
    }

    @Override
    public int compareTo(IMessage message1) {
        // Both dates are unboxed, so a null createdDate on either side throws
        // NullPointerException. Example: dates 100 and 200 return -1. Equal dates return 0 even
        // when the texts differ.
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

    public static TypeAdapter<Answer> typeAdapter(Gson gson) {
        return new $AutoValue_Answer.GsonTypeAdapter(gson);
    }

    public static Answer create(Long id, Long createdDate, String createdByNumber, String text) {
        // createdBy is always null here, so equality with a parsed answer that has createdBy set
        // fails.
        return new AutoValue_Answer(null, id, createdDate, createdByNumber, text);
    }

    public static Answer prepareMessageForSending(String text, SignInPerson me, Long sentDateTime){
        // id stays null until the message is stored; me must not be null because its user number
        // becomes createdByNumber.
        Answer answer = new AutoValue_Answer(null, null, sentDateTime, me.getUserNumber(), text);
        answer.setSentState(MessageState.SENT_STATE_SENDING);
        return answer;
    }
}
