/*
 * Immutable chat message, read from JSON and also built locally for sending. Received messages
 * come from the Gson adapter or create and carry text. Outgoing ones come from
 * prepareMessageForSending and carry the raw message instead. Each instance also holds a mutable
 * send state outside its value fields, and compareTo orders messages by creation time.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Message implements Comparable<IMessage>, Parcelable, IMessage {

    /**
     * Known values of the visibility property. Their casing differs, so any comparison with them
     * must match exactly.
     */
    public static final String VISIBILITY_PUBLIC = "public";

    public static final String VISIBILITY_PRIVILEGED = "PRIVILEGED";

    public static final String VISIBILITY_ACTIVE_WORKER_ONLY = "activeWorkerOnly";

    /**
     * Mutable send state that starts as normal. It is not an AutoValue property, so it is not part
     * of equals, hashCode or the Gson fields.
     */
    private MessageState sentState = MessageState.SENT_STATE_NORMAL;

    /**
     * Returns the "message" property rather than text. prepareMessageForSending fills it, while
     * create leaves it null.
     */
    @Override
    public String getMessageToSend() {
        return getMessage();
    }

    @Override
    @Nullable
    @SerializedName("createdDate")
    public abstract Long getCreatedDate();

    @Nullable
    @SerializedName("text")
    @Override
    public abstract String getText();

    @Override
    @Nullable
    @SerializedName("createdBy")
    public abstract String getCreatedBy();

    @Override
    @Nullable
    @SerializedName("createdByNumber")
    public abstract String getCreatedByNumber();

    @Nullable
    @SerializedName("isQuestion")
    public abstract Boolean getIsQuestion();

    @Nullable
    @SerializedName("visibility")
    public abstract String getVisibility();
    
    @Nullable
    @SerializedName("message")
    public abstract String getMessage();

    public static Message create(@Nullable String text,@Nullable String createdBy,@Nullable String createdByNumber,
                                 @Nullable Boolean isQuestion, @Nullable String visibility,
                                 @Nullable Long createdDate){
        // Arguments follow the declaration order of the abstract getters: createdDate, text,
        // createdBy, createdByNumber, isQuestion, visibility, message. Here the message is null.
        return new AutoValue_Message(
                createdDate,
                text,
                createdBy,
                createdByNumber,
                isQuestion,
                visibility,
                null
        );
    }

    public static Message prepareMessageForSending(String message, SignInPerson person, Long createdDate) {
        // Author name and number come from the signed-in person. Text and visibility stay null,
        // and isQuestion is false.
        Message messageToSend = new AutoValue_Message(
                createdDate,
                null,
                person.getName(),
                person.getUserNumber(),
                false,
                null,
                message
        );
        // Marks the new message as in flight until setSentState moves it to normal or error.
        messageToSend.setSentState(MessageState.SENT_STATE_SENDING);
        return messageToSend;
    }

    @Override
    public MessageState getSentState() {
        return sentState;
    }

    @Override
    public void setSentState(MessageState sentState) {
        this.sentState = sentState;
    }

    @Override
    public int compareTo(@NonNull IMessage message) {
        // Orders ascending by createdDate. For example, 1000 against 2000 gives -1, and equal
        // dates give 0.
        if (this.getCreatedDate() > message.getCreatedDate()) {
            return 1;
        } else if (this.getCreatedDate().equals(message.getCreatedDate())) {
            return 0;
        } else {
            return -1;
        }
    }

    public static TypeAdapter<Message> typeAdapter(Gson gson) {
        return new AutoValue_Message.GsonTypeAdapter(gson);
    }
}
