/*
 * Holds the texts, image resource and flag for one dialog and carries them between Android
 * components as a Parcelable. Callers fill a nested Builder, whose int overloads look up string
 * resources through the Builder's Context at call time, and build() hands every field to the
 * private constructor. writeToParcel and the Parcel constructor must handle fields in the same
 * order: id, title, content, negative, neutral, positive, image, flag. The Context stays in the
 * Builder and is never parcelled.
 */
package com.evdedor.android.core.dialog;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

public class DialogMetaData implements Parcelable {

    private int id;
    private String title;
    /**
     * Kept as a SpannableString so styling spans can travel with the text; it is parcelled through
     * TextUtils rather than writeString for that reason.
     */
    private SpannableString content;
    private String negative;
    private String neutral;
    private String positive;
    private int imageResId;
    /**
     * Stored in the parcel as the int 1 or 0.
     */
    private boolean callBackOverrideByParent;


    private DialogMetaData(int id, String title, SpannableString content, String negative, String neutral, String positive, int imageResId, boolean callBackOverrideByParent) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.negative = negative;
        this.neutral = neutral;
        this.positive = positive;
        this.imageResId = imageResId;
        this.callBackOverrideByParent = callBackOverrideByParent;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side alone
     * would, for example, put the neutral label into negative.
     */
    protected DialogMetaData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // Uses the TextUtils creator to match TextUtils.writeToParcel, which keeps spans; the
        // result is cast to SpannableString.
        content = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        negative = in.readString();
        neutral = in.readString();
        positive = in.readString();
        imageResId = in.readInt();
        // Only 1 reads back as true, matching the 1/0 encoding written below.
        callBackOverrideByParent = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getTitle());
        TextUtils.writeToParcel(getContent(), dest, flags);
        dest.writeString(getNegative());
        dest.writeString(getNeutral());
        dest.writeString(getPositive());
        dest.writeInt(getImageResId());
        dest.writeInt(getCallbackOverrideByParent() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static creator to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<DialogMetaData> CREATOR = new Creator<DialogMetaData>() {
        @Override
        public DialogMetaData createFromParcel(Parcel in) {
            return new DialogMetaData(in);
        }

        @Override
        public DialogMetaData[] newArray(int size) {
            return new DialogMetaData[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public SpannableString getContent() {
        return content;
    }

    public String getNegative() {
        return negative;
    }

    public String getNeutral() {
        return neutral;
    }

    public String getPositive() {
        return positive;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean getCallbackOverrideByParent() {
        return callBackOverrideByParent;
    }

    public static class Builder {

        /**
         * Used only to resolve resource ids in the int overloads; it is not passed to the built
         * object.
         */
        private Context context;
        /**
         * Fields left unset keep Java defaults: id 0, texts null, image 0, flag false.
         */
        private int id;
        private String title;
        private SpannableString content;
        private String negative;
        private String neutral;
        private String positive;
        private int imageResId;
        private boolean callBackOverrideByParent;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder id(int id) {
            this.id = id;
            return this;

        }

        /**
         * The string is resolved now, so the title keeps this text even if resources change before
         * build() is called.
         */
        public Builder title(int resId) {
            return title(context.getString(resId));
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Wraps the resource text in a SpannableString that carries no spans.
         */
        public Builder content(int resId) {
            return content(new SpannableString(context.getString(resId)));
        }

        public Builder content(SpannableString content) {
            this.content = content;
            return this;
        }

        public Builder negative(int resId) {
            return negative(context.getString(resId));
        }

        public Builder negative(String negative) {
            this.negative = negative;
            return this;
        }

        public Builder positive(int resId) {
            return positive(context.getString(resId));
        }

        public Builder positive(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder image(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public Builder callBackOverrideByParent(boolean callBackOverrideByParent) {
            this.callBackOverrideByParent = callBackOverrideByParent;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder values, so the builder can be
         * reused after building.
         */
        public DialogMetaData build() {
            return new DialogMetaData(id, title, content, negative, neutral, positive, imageResId, callBackOverrideByParent);
        }

    }
}
