/*
 * Moves a VerifyRequest through an Android Parcel. The creator reads two strings back in the order
 * writeToParcel writes them, amount1 then amount2, and passes them to the superclass constructor.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VerifyRequest extends $AutoValue_VerifyRequest {
  public static final Parcelable.Creator<AutoValue_VerifyRequest> CREATOR =
      new Parcelable.Creator<AutoValue_VerifyRequest>() {
        @Override
        public AutoValue_VerifyRequest createFromParcel(Parcel in) {
          // The read order must match the writes below; swapping them would exchange the two
          // amounts.
          return new AutoValue_VerifyRequest(
              in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValue_VerifyRequest[] newArray(int size) {
          return new AutoValue_VerifyRequest[size];
        }
      };

  AutoValue_VerifyRequest(
      String amount1,
      String amount2) {
    super(amount1, amount2);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(amount1());
    dest.writeString(amount2());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
