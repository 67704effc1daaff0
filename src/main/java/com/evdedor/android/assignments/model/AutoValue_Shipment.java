/*
 * Makes a shipment Parcelable. writeToParcel writes twelve fields in a fixed order, and CREATOR
 * reads them back in that order into a new instance. Most fields are nullable and carry an int
 * marker, 1 for null or 0 when the value follows. The shipping address is instead written as a
 * nested Parcelable and the BigDecimal value as a Serializable. Boolean flags become 1 or 0, so a
 * present flag takes two ints.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

final class AutoValue_Shipment extends $AutoValue_Shipment {

    public static final Parcelable.Creator<AutoValue_Shipment> CREATOR = new Parcelable.Creator<AutoValue_Shipment>() {
        @Override
        public AutoValue_Shipment createFromParcel(Parcel in) {
            // The third argument reads the address with readParcelable and no marker, matching
            // writeParcelable in writeToParcel. Shipment's class loader is used to find the
            // address class.
            return new AutoValue_Shipment(
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    (Location) in.readParcelable(Shipment.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Shipment[] newArray(int size) {
            return new AutoValue_Shipment[size];
        }
    };

    AutoValue_Shipment(
            Boolean returnShipment,
            String name,
            Location shippingAddress,
            String trackingNumber,
            String shippingProvider,
            BigDecimal value,
            String number,
            Integer count,
            String uuid,
            Boolean requiresReturn,
            String priority,
            String deliverTo) {
        super(returnShipment, name, shippingAddress, trackingNumber, shippingProvider, value, number, count, uuid, requiresReturn, priority, deliverTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getReturnShipment() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getReturnShipment() ? 1 : 0);
        }
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        // writeParcelable stores the object's class name before its contents, and a null name for
        // a null address, which readParcelable then returns as null.
        dest.writeParcelable(getShippingAddress(), flags);
        if (getTrackingNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTrackingNumber());
        }
        if (getShippingProvider() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShippingProvider());
        }
        // BigDecimal has no Parcel primitive, so it goes through Java serialization.
        // readSerializable returns a Serializable, which CREATOR casts back to BigDecimal.
        if (getValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getValue());
        }
        if (getNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNumber());
        }
        // count is an Integer. A null count writes only marker 1, which stays distinct from a
        // count of 0, written as 0 and then 0.
        if (getCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getCount());
        }
        if (getUuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUuid());
        }
        // As with returnShipment, a requiresReturn of false writes 0 and then 0 and reads back as
        // Boolean.FALSE, not null.
        if (getRequiresReturn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRequiresReturn() ? 1 : 0);
        }
        if (getPriority() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPriority());
        }
        if (getDeliverTo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDeliverTo());
        }
    }
}
