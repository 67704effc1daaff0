/*
 * Declares an immutable value holding one persona-mode string. builder and typeAdapter return the
 * concrete parcelable implementation and its Gson adapter, so callers never name that class.
 */
package com.evdedor.android.createworkmode;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Persona implements Parcelable {

  /**
   * Persona mode of the user account
   */
  @SerializedName("personaMode")
  public abstract String getPersonaMode();

  public static Builder builder() {
    return new AutoValue_Persona.Builder();
  }

  public abstract static class Builder {
    public abstract Builder personaMode(String persona);

    public abstract Persona build();
  }

  /**
   * Registering this adapter with Gson lets Persona be read from and written to a JSON object
   * keyed by personaMode.
   */
  public static TypeAdapter<Persona> typeAdapter(Gson gson) {
    return new AutoValue_Persona.GsonTypeAdapter(gson);
  }
}
