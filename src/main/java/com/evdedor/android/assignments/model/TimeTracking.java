/*
 * Immutable AutoValue model of an assignment's check-in and check-out settings plus its list of
 * tracking entries. Gson reads and writes it under the @SerializedName keys through the generated
 * adapter, and Android passes it between components as a Parcelable. New instances come from
 * builder(), and changed copies come from the with-methods. getCheckInRequired folds the two
 * check-in flags into one answer for callers.
 */
package com.evdedor.android.assignments.model;

import android.annotation.SuppressLint;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressLint("ParcelCreator")
@AutoValue
public abstract class TimeTracking implements Parcelable {

    @SerializedName("checkInContactName")
    public abstract String getCheckInContactName();

    @SerializedName("checkInContactPhone")
    public abstract String getCheckInContactPhone();

    @SerializedName("checkInRequiredFlag")
    public abstract Boolean getCheckInRequiredFlag();

    @SerializedName("checkInCallRequired")
    public abstract Boolean getCheckInCallRequired();

    @SerializedName("checkOutNoteInstructions")
    public abstract String getCheckOutNoteInstructions();

    @SerializedName("checkOutNoteRequired")
    public abstract Boolean getCheckOutNoteRequired();

    @SerializedName("showCheckOutNote")
    public abstract Boolean getShowCheckOutNote();

    @SerializedName("trackingEntries")
    public abstract List<CheckInOutPair> getTrackingEntries();

    /**
     * Returns FALSE when both flags are null. Otherwise it returns TRUE if either flag is TRUE,
     * and a null flag counts as false. For example, flag null with call-required TRUE gives TRUE,
     * and flag FALSE with call-required null gives FALSE.
     */
    public Boolean getCheckInRequired() {
        if (getCheckInRequiredFlag() == null && getCheckInCallRequired() == null) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE.equals(getCheckInRequiredFlag()) || Boolean.TRUE.equals(getCheckInCallRequired());
        }
    }

    /**
     * Each AutoValue with-method returns a new instance with that one property replaced and every
     * other value carried over. The receiver itself is never modified.
     */
    public abstract TimeTracking withCheckInContactName(String checkInContactName);

    public abstract TimeTracking withCheckInContactPhone(String checkInContactPhone);

    public abstract TimeTracking withCheckInRequiredFlag(Boolean checkInRequiredFlag);

    public abstract TimeTracking withCheckInCallRequired(Boolean checkInCallRequired);

    public abstract TimeTracking withCheckOutNoteInstructions(String checkOutNoteInstructions);

    public abstract TimeTracking withShowCheckOutNote(Boolean showCheckOutNote);

    public abstract TimeTracking withTrackingEntries(List<CheckInOutPair> timeTrackingEntries);

    public static TypeAdapter<TimeTracking> typeAdapter(Gson gson) {
        return new AutoValue_TimeTracking.GsonTypeAdapter(gson);
    }

    /**
     * Starts an empty generated builder; set properties through the setters below, then call
     * build().
     */
    public static Builder builder() {
        return new AutoValue_TimeTracking.Builder();
    }

    /**
     * Setters mirror the getters one to one, and build() produces the immutable TimeTracking.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract TimeTracking.Builder checkInContactName(String checkInContactName);

        public abstract TimeTracking.Builder checkInContactPhone(String checkInContactPhone);

        public abstract TimeTracking.Builder checkInRequiredFlag(Boolean checkInRequiredFlag);

        public abstract TimeTracking.Builder checkInCallRequired(Boolean checkInCallRequired);

        public abstract TimeTracking.Builder checkOutNoteInstructions(String checkOutNoteInstructions);

        public abstract TimeTracking.Builder checkOutNoteRequired(Boolean checkOutNoteRequired);

        public abstract TimeTracking.Builder showCheckOutNote(Boolean showCheckOutNote);

        public abstract TimeTracking.Builder trackingEntries(List<CheckInOutPair> timeTrackingEntries);

        public abstract TimeTracking build();
    }
}
