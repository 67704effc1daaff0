/*
 * Moves a payment summary of nine nullable fields through an Android Parcel. Each field is written
 * behind an int flag, 0 meaning a value follows and 1 meaning null. CREATOR reads the flags and
 * values back in the same order to call the constructor, so the two sides must stay in step field
 * for field. Amounts are BigDecimal and travel as Java-serialized objects; time worked is a
 * double, the dates and terms length are longs, and the terms switch is a Boolean.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Payment extends $AutoValue_Payment {
    public static final Parcelable.Creator<AutoValue_Payment> CREATOR = new Parcelable.Creator<AutoValue_Payment>() {
        @Override
        public AutoValue_Payment createFromParcel(Parcel in) {
            // Argument order mirrors writeToParcel: minutes, units, expenses, bonus, total, due
            // date, paid date, terms days, terms enabled. For example, with only total set, the
            // parcel holds 1, 1, 1, 1, then 0 and the serialized total, then 1, 1, 1, 1.
            return new AutoValue_Payment(
                in.readInt() == 0 ? (Double) in.readDouble() : null, 
                in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null, 
                in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null, 
                in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null, 
                in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_Payment[] newArray(int size) {
            return new AutoValue_Payment[size];
        }
    };

    AutoValue_Payment(
            Double minutesWorked,
            BigDecimal unitsCompleted,
            BigDecimal additionalExpenses,
            BigDecimal bonus,
            BigDecimal total,
            Long dueDate,
            Long paidDate,
            Long paymentTermsDays,
            Boolean paymentTermsEnabled) {
        super(minutesWorked, unitsCompleted, additionalExpenses, bonus, total, dueDate, paidDate, paymentTermsDays, paymentTermsEnabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getMinutesWorked() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(getMinutesWorked());
        }
        if (getUnitsCompleted() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // writeSerializable keeps the BigDecimal's exact unscaled value and scale, which a
            // double would round.
            dest.writeSerializable(getUnitsCompleted());
        }
        if (getAdditionalExpenses() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getAdditionalExpenses());
        }
        if (getBonus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getBonus());
        }
        if (getTotal() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getTotal());
        }
        if (getDueDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getDueDate());
        }
        if (getPaidDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getPaidDate());
        }
        if (getPaymentTermsDays() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getPaymentTermsDays());
        }
        if (getPaymentTermsEnabled() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Boolean is stored as int 1 or 0 after its flag, and the reader treats only 1 as
            // true.
            dest.writeInt(getPaymentTermsEnabled() ? 1 : 0);
        }
    }
}
