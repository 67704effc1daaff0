/*
 * Contract for a chat message that can be ordered against others and whose send state can change
 * after creation.
 */
package com.evdedor.android.assignments.model;

public interface IMessage extends Comparable<IMessage> {

    String getMessageToSend();

    String getCreatedBy();

    String getCreatedByNumber();

    Long getCreatedDate();

    String getText();

    MessageState getSentState();

    void setSentState(MessageState sentState);
}
