/*
 * Writes a negotiation record of thirteen fields to an Android Parcel and rebuilds it from one.
 * Nullable scalar fields use a leading int flag, 0 for present followed by the value and 1 for
 * null. The three nested objects (pricing, message, schedule) go through Parcel's own parcelable
 * handling and get no flag. writeToParcel and CREATOR must visit the fields in exactly the same
 * order, since the parcel holds no names.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Negotiation extends $AutoValue_Negotiation {
    public static final Parcelable.Creator<AutoValue_Negotiation> CREATOR = new Parcelable.Creator<AutoValue_Negotiation>() {
        @Override
        public AutoValue_Negotiation createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each read lines up with the matching write
            // below. The nested parcelables are loaded with Negotiation's class loader so that
            // their concrete classes can be found.
            return new AutoValue_Negotiation(
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                (Pricing) in.readParcelable(Negotiation.class.getClassLoader()), 
                (Message) in.readParcelable(Negotiation.class.getClassLoader()), 
                (Schedule) in.readParcelable(Negotiation.class.getClassLoader()), 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (String) in.readString() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null, 
                in.readInt() == 0 ? (NegotiationApprovalStatus) NegotiationApprovalStatus.valueOf(in.readString()) : null, 
                in.readInt() == 0 ? (String) in.readString() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (String) in.readString() : null, 
                in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_Negotiation[] newArray(int size) {
            return new AutoValue_Negotiation[size];
        }
    };

    AutoValue_Negotiation(
            Long id,
            Pricing pricing,
            Message message,
            Schedule schedule,
            Long expiresOn,
            String requestedBy,
            Long requestedOn,
            Boolean initiatedByResource,
            NegotiationApprovalStatus approvalStatus,
            String approvedBy,
            Long approvedOn,
            String type,
            Boolean tieredPricingAccepted) {
        super(id, pricing, message, schedule, expiresOn, requestedBy, requestedOn, initiatedByResource, approvalStatus, approvedBy, approvedOn, type, tieredPricingAccepted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getId());
        }
        // No presence flag here, because writeParcelable records a null itself and readParcelable
        // returns null for it.
        dest.writeParcelable(getPricing(), flags);
        dest.writeParcelable(getMessage(), flags);
        dest.writeParcelable(getSchedule(), flags);
        if (getExpiresOn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getExpiresOn());
        }
        if (getRequestedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRequestedBy());
        }
        if (getRequestedOn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getRequestedOn());
        }
        if (getInitiatedByResource() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // A Boolean takes two ints: the 0 presence flag, then 1 for true or 0 for false. The
            // reader maps only 1 back to true.
            dest.writeInt(getInitiatedByResource() ? 1 : 0);
        }
        if (getApprovalStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The enum is stored by constant name and read back with valueOf. valueOf throws
            // IllegalArgumentException if the name no longer matches a constant, so renaming a
            // NegotiationApprovalStatus constant breaks parcels written with the old name.
            dest.writeString(getApprovalStatus().name());
        }
        if (getApprovedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getApprovedBy());
        }
        if (getApprovedOn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getApprovedOn());
        }
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType());
        }
        if (getTieredPricingAccepted() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getTieredPricingAccepted() ? 1 : 0);
        }
    }
}
