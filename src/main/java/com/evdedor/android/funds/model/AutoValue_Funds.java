/*
 * Makes Funds values Parcelable by writing six fields in a fixed order and reading them back in
 * the same order. The five BigDecimal amounts each take a presence flag (0 present, 1 null) and
 * then a Serializable payload. canWithdrawFunds takes a single int.
 */
package com.evdedor.android.funds.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Funds extends $AutoValue_Funds {

    AutoValue_Funds(
            BigDecimal currentReceivables,
            BigDecimal totalEarnings,
            BigDecimal pastDueReceivables,
            BigDecimal availableToWithdraw,
            boolean canWithdrawFunds,
            BigDecimal totalFastFundableAmount) {
        super(currentReceivables, totalEarnings, pastDueReceivables, availableToWithdraw, canWithdrawFunds, totalFastFundableAmount);
    }

    public static final Parcelable.Creator<AutoValue_Funds> CREATOR
            = new Parcelable.Creator<AutoValue_Funds>() {
        @Override
        public AutoValue_Funds createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, which matches the write order. For example, a
            // null currentReceivables was written as 1, so the first readInt returns 1 and yields
            // null without reading a payload.
            return new AutoValue_Funds(
                    in.readInt() == 0 ? (java.math.BigDecimal) in.readSerializable() : null,
                    in.readInt() == 0 ? (java.math.BigDecimal) in.readSerializable() : null,
                    in.readInt() == 0 ? (java.math.BigDecimal) in.readSerializable() : null,
                    in.readInt() == 0 ? (java.math.BigDecimal) in.readSerializable() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? (java.math.BigDecimal) in.readSerializable() : null
            );
        }

        @Override
        public AutoValue_Funds[] newArray(int size) {
            return new AutoValue_Funds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getCurrentReceivables() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getCurrentReceivables());
        }
        if (getTotalEarnings() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getTotalEarnings());
        }
        if (getPastDueReceivables() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getPastDueReceivables());
        }
        if (getAvailableToWithdraw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getAvailableToWithdraw());
        }
        // Being primitive, this field has no null flag. A single int of 1 or 0 is written, and on
        // reading any value other than 1 counts as false.
        dest.writeInt(getCanWithdrawFunds() ? 1 : 0);
        if (getTotalFastFundableAmount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getTotalFastFundableAmount());
        }
    }
}
