/*
 * Lets a Question, including its list of answers, be written into and rebuilt from an Android
 * Parcel. The five scalar fields use the same layout as Answer: an int flag of 0 followed by the
 * value, or a flag of 1 for null. The answers list comes last. CREATOR has to read in exactly the
 * order that writeToParcel writes.
 */
package com.evdedor.android.messages.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

final class AutoValue_Question extends $AutoValue_Question {

    public static final Parcelable.Creator<AutoValue_Question> CREATOR = new Parcelable.Creator<AutoValue_Question>() {
        @Override
        public AutoValue_Question createFromParcel(Parcel in) {
            // The arguments are read in writing order. readArrayList comes last and uses
            // Question's class loader to rebuild the Answer elements of the list.
            return new AutoValue_Question(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Question.class.getClassLoader()));
        }

        @Override
        public AutoValue_Question[] newArray(int size) {
            return new AutoValue_Question[size];
        }
    };

    AutoValue_Question(
            String createdBy,
            Long id,
            Long createdDate,
            String createdByNumber,
            String text,
            List<Answer> answers) {
        super(createdBy, id, createdDate, createdByNumber, text, answers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getCreatedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedBy());
        }
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // getId() has just been checked for null, so unboxing it here cannot fail.
            dest.writeLong(getId());
        }
        if (getCreatedDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getCreatedDate());
        }
        if (getCreatedByNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedByNumber());
        }
        if (getText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getText());
        }
        // Unlike the other fields, the list has no flag of its own in front of it. It has to stay
        // the last thing written so that it lines up with readArrayList at the end of
        // createFromParcel.
        dest.writeList(getAnswers());
    }
}
