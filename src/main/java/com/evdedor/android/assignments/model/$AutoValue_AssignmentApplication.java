/*
 * Converts an AssignmentApplication to and from a JSON object with keys pricing, schedule,
 * message, expirationDate and tieredPricingAccepted. Pricing and Schedule are delegated to
 * whatever adapters the supplied Gson returns for those types. Like the String, Long and Boolean
 * adapters, they are fetched on first use and cached. read fills locals, then builds the result
 * through the AutoValue_AssignmentApplication constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Adds the Gson adapter for AssignmentApplication.
 */
abstract class $AutoValue_AssignmentApplication extends $$AutoValue_AssignmentApplication {

  $AutoValue_AssignmentApplication(
      Pricing pricing,
      Schedule schedule,
      String message,
      Long expirationDate,
      Boolean tieredPricingAccepted) {
    super(pricing, schedule, message, expirationDate, tieredPricingAccepted);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AssignmentApplication> {
    private final Gson gson;
    /**
     * Cached per adapter instance. volatile publishes each reference across threads, and
     * concurrent first use at worst repeats the Gson lookup.
     */
    private volatile TypeAdapter<Pricing> pricingAdapter;
    private volatile TypeAdapter<Schedule> scheduleAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AssignmentApplication object) throws IOException {
      // A null application is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pricing");
      // Each null field is written with nullValue, so its key is dropped when the writer does not
      // serialise nulls.
      if (object.getPricing() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Pricing> pricingAdapter = this.pricingAdapter;
        if (pricingAdapter == null) {
          // Nested pricing is written by Gson's adapter for Pricing, so its JSON shape is set by
          // that adapter, not here.
          pricingAdapter = this.gson.getAdapter(Pricing.class);
          this.pricingAdapter = pricingAdapter;
        }
        pricingAdapter.write(jsonWriter, object.getPricing());
      }
      jsonWriter.name("schedule");
      if (object.getSchedule() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Schedule> scheduleAdapter = this.scheduleAdapter;
        if (scheduleAdapter == null) {
          scheduleAdapter = this.gson.getAdapter(Schedule.class);
          this.scheduleAdapter = scheduleAdapter;
        }
        scheduleAdapter.write(jsonWriter, object.getSchedule());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("expirationDate");
      if (object.getExpirationDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.gson.getAdapter(Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.write(jsonWriter, object.getExpirationDate());
      }
      jsonWriter.name("tieredPricingAccepted");
      if (object.getTieredPricingAccepted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        // tieredPricingAccepted is a boxed Boolean, so unlike a primitive flag it can be written
        // as null.
        booleanAdapter.write(jsonWriter, object.getTieredPricingAccepted());
      }
      jsonWriter.endObject();
    }

    @Override
    public AssignmentApplication read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads as a null application.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Pricing pricing = null;
      Schedule schedule = null;
      String message = null;
      Long expirationDate = null;
      // Every field is boxed, so an absent key leaves null rather than false or zero; callers must
      // expect a null tieredPricingAccepted.
      Boolean tieredPricingAccepted = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and skipped, giving the same result as an absent
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Example: {"message":"hi","expirationDate":100,"pricing":null} gives message hi and
        // expirationDate 100, with pricing, schedule and tieredPricingAccepted null. If a key
        // repeats, the last value wins.
        switch (_name) {
          case "pricing": {
            TypeAdapter<Pricing> pricingAdapter = this.pricingAdapter;
            if (pricingAdapter == null) {
              pricingAdapter = this.gson.getAdapter(Pricing.class);
              this.pricingAdapter = pricingAdapter;
            }
            // The Pricing adapter consumes the whole nested value, leaving the reader at the next
            // key.
            pricing = pricingAdapter.read(jsonReader);
            break;
          }
          case "schedule": {
            TypeAdapter<Schedule> scheduleAdapter = this.scheduleAdapter;
            if (scheduleAdapter == null) {
              scheduleAdapter = this.gson.getAdapter(Schedule.class);
              this.scheduleAdapter = scheduleAdapter;
            }
            schedule = scheduleAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            message = stringAdapter.read(jsonReader);
            break;
          }
          case "expirationDate": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            expirationDate = longAdapter.read(jsonReader);
            break;
          }
          case "tieredPricingAccepted": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            tieredPricingAccepted = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped value and all, so extra fields in the JSON do not
            // break reading.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The application is built only after endObject succeeds; a reader exception before this
      // point means none is returned.
      return new AutoValue_AssignmentApplication(pricing, schedule, message, expirationDate, tieredPricingAccepted);
    }
  }

}
