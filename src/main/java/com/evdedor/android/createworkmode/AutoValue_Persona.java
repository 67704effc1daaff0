/*
 * Makes Persona parcelable by writing a null flag before the mode string and reading both back in
 * the same order.
 */
package com.evdedor.android.createworkmode;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Persona extends $AutoValue_Persona {

  public static final Parcelable.Creator<AutoValue_Persona> CREATOR =
      new Parcelable.Creator<AutoValue_Persona>() {
    @Override public AutoValue_Persona createFromParcel(Parcel in) {
      return new AutoValue_Persona(
          in.readInt() == 0 ? (String) in.readString() : null);
    }
    @Override public AutoValue_Persona[] newArray(int size) {
      return new AutoValue_Persona[size];
    }
  };

  AutoValue_Persona(
      String personaMode) {
    super(personaMode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getPersonaMode() == null) {
      // Flag 1 with no string marks a null mode; this layout must match createFromParcel.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getPersonaMode());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
