/*
 * Models one attempt at an assessment, whose status string is compared against the four constants
 * below. It is read from JSON through typeAdapter and is Parcelable.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AssessmentAttempt implements Parcelable {
    public static final String INPROGRESS = "inprogress";
    public static final String COMPLETE = "complete";
    public static final String GRADED = "graded";
    public static final String GRADE_PENDING = "gradePending";

    @SerializedName("id")
    public abstract Integer getId();

    @SerializedName("status")
    public abstract String getStatus();

    @SerializedName("respondedToAllItems")
    public abstract Boolean getRespondedToAllItems();

    /**
     * Returns true only for "complete" or "graded"; "inprogress" and "gradePending" give false.
     * The status must be non-null, since equals is called on it directly.
     */
    public Boolean isComplete() {
        return getStatus().equals(COMPLETE) || getStatus().equals(GRADED);
    }

    public static AssessmentAttempt create(Integer id, String status, Boolean respondedToAllItems) {
        return new AutoValue_AssessmentAttempt(id, status, respondedToAllItems);
    }

    public static TypeAdapter<AssessmentAttempt> typeAdapter(Gson gson) {
        return new $AutoValue_AssessmentAttempt.GsonTypeAdapter(gson);
    }
}
