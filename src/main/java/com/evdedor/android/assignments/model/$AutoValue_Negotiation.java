/*
 * Passes thirteen negotiation values to the superclass and converts Negotiation objects to and
 * from JSON objects through Gson. The nested adapter keeps one lazily filled adapter per value
 * type and reuses it for every field of that type, so id, expiresOn, requestedOn and approvedOn
 * share the Long adapter and requestedBy, approvedBy and type share the String adapter. Pricing,
 * Message, Schedule and NegotiationApprovalStatus are handed to whatever adapter the Gson instance
 * returns for those classes. write emits the thirteen keys in a fixed order. read collects values
 * by key and builds AutoValue_Negotiation from them.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// CHECKSTYLE:OFF
abstract class $AutoValue_Negotiation extends $$AutoValue_Negotiation {

  /**
   * Several parameters share a type (four Long, three String, two Boolean), so the order passed to
   * super must match the superclass constructor; swapping, for example, requestedBy and approvedBy
   * would compile but store the values in the wrong fields.
   */
  $AutoValue_Negotiation(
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
    super(
        id,
        pricing,
        message,
        schedule,
        expiresOn,
        requestedBy,
        requestedOn,
        initiatedByResource,
        approvalStatus,
        approvedBy,
        approvedOn,
        type,
        tieredPricingAccepted);
  }

  /**
   * The Gson passed in is used only to look up adapters for field types; the lookups happen on
   * first need, so creating this adapter costs nothing up front.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Negotiation> {
    private final Gson gson;
    /**
     * Each of these caches is filled the first time any field of its type is written or read, and
     * it then serves every later field and call; volatile makes a stored adapter visible across
     * threads, and a race only leads to duplicate lookups on the same Gson.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Pricing> pricingAdapter;
    private volatile TypeAdapter<Message> messageAdapter;
    private volatile TypeAdapter<Schedule> scheduleAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<NegotiationApprovalStatus> negotiationApprovalStatusAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public void write(JsonWriter jsonWriter, Negotiation object) throws IOException {
      // A null Negotiation becomes a bare JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Names are written in a fixed order, with explicit nulls for unset fields, so the writer
      // always sees all thirteen keys for a non-null object.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("pricing");
      if (object.getPricing() == null) {
        jsonWriter.nullValue();
      } else {
        // Nested values delegate to the adapter Gson provides for the class, so their JSON shape
        // is decided by that adapter, not here.
        TypeAdapter<Pricing> pricingAdapter = this.pricingAdapter;
        if (pricingAdapter == null) {
          this.pricingAdapter = pricingAdapter = gson.getAdapter(Pricing.class);
        }
        pricingAdapter.write(jsonWriter, object.getPricing());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Message> messageAdapter = this.messageAdapter;
        if (messageAdapter == null) {
          this.messageAdapter = messageAdapter = gson.getAdapter(Message.class);
        }
        messageAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("schedule");
      if (object.getSchedule() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Schedule> scheduleAdapter = this.scheduleAdapter;
        if (scheduleAdapter == null) {
          this.scheduleAdapter = scheduleAdapter = gson.getAdapter(Schedule.class);
        }
        scheduleAdapter.write(jsonWriter, object.getSchedule());
      }
      jsonWriter.name("expiresOn");
      if (object.getExpiresOn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getExpiresOn());
      }
      jsonWriter.name("requestedBy");
      if (object.getRequestedBy() == null) {
        jsonWriter.nullValue();
      } else {
        // The same String adapter cached here is reused below for approvedBy and type.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getRequestedBy());
      }
      jsonWriter.name("requestedOn");
      if (object.getRequestedOn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getRequestedOn());
      }
      jsonWriter.name("initiatedByResource");
      if (object.getInitiatedByResource() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getInitiatedByResource());
      }
      jsonWriter.name("approvalStatus");
      if (object.getApprovalStatus() == null) {
        jsonWriter.nullValue();
      } else {
        // The status value is written by whatever adapter Gson supplies for
        // NegotiationApprovalStatus; this class does not choose its JSON form.
        TypeAdapter<NegotiationApprovalStatus> negotiationApprovalStatusAdapter = this.negotiationApprovalStatusAdapter;
        if (negotiationApprovalStatusAdapter == null) {
          this.negotiationApprovalStatusAdapter = negotiationApprovalStatusAdapter = gson.getAdapter(NegotiationApprovalStatus.class);
        }
        negotiationApprovalStatusAdapter.write(jsonWriter, object.getApprovalStatus());
      }
      jsonWriter.name("approvedBy");
      if (object.getApprovedBy() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getApprovedBy());
      }
      jsonWriter.name("approvedOn");
      if (object.getApprovedOn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getApprovedOn());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      // The Boolean adapter cached for initiatedByResource is reused here, so no second lookup
      // happens within one write.
      jsonWriter.name("tieredPricingAccepted");
      if (object.getTieredPricingAccepted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getTieredPricingAccepted());
      }
      // The object is closed only after all thirteen names, so a failure partway leaves the output
      // unterminated; the IOException propagates to the caller.
      jsonWriter.endObject();
    }

    @Override
    public Negotiation read(JsonReader jsonReader) throws IOException {
      // A top-level null token is consumed so the reader moves past it before null is returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Every variable starts null, so any key missing from the input leaves its field null in the
      // result.
      jsonReader.beginObject();
      Long id = null;
      Pricing pricing = null;
      Message message = null;
      Schedule schedule = null;
      Long expiresOn = null;
      String requestedBy = null;
      Long requestedOn = null;
      Boolean initiatedByResource = null;
      NegotiationApprovalStatus approvalStatus = null;
      String approvedBy = null;
      Long approvedOn = null;
      String type = null;
      Boolean tieredPricingAccepted = null;
      // Keys may arrive in any order; if one repeats, the later value overwrites the earlier.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and skipped, so no type adapter is handed a null token and
        // the field keeps its null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            id = longAdapter.read(jsonReader);
            break;
          }
          // Nested objects are read in full by the delegate adapter, which must consume exactly
          // one value so the loop resumes on the next name.
          case "pricing": {
            TypeAdapter<Pricing> pricingAdapter = this.pricingAdapter;
            if (pricingAdapter == null) {
              this.pricingAdapter = pricingAdapter = gson.getAdapter(Pricing.class);
            }
            pricing = pricingAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<Message> messageAdapter = this.messageAdapter;
            if (messageAdapter == null) {
              this.messageAdapter = messageAdapter = gson.getAdapter(Message.class);
            }
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "schedule": {
            TypeAdapter<Schedule> scheduleAdapter = this.scheduleAdapter;
            if (scheduleAdapter == null) {
              this.scheduleAdapter = scheduleAdapter = gson.getAdapter(Schedule.class);
            }
            schedule = scheduleAdapter.read(jsonReader);
            break;
          }
          case "expiresOn": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            expiresOn = longAdapter.read(jsonReader);
            break;
          }
          case "requestedBy": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            requestedBy = stringAdapter.read(jsonReader);
            break;
          }
          case "requestedOn": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            requestedOn = longAdapter.read(jsonReader);
            break;
          }
          case "initiatedByResource": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            initiatedByResource = booleanAdapter.read(jsonReader);
            break;
          }
          // The status is decoded by Gson's adapter for NegotiationApprovalStatus; how an
          // unrecognised value is treated depends on that adapter.
          case "approvalStatus": {
            TypeAdapter<NegotiationApprovalStatus> negotiationApprovalStatusAdapter = this.negotiationApprovalStatusAdapter;
            if (negotiationApprovalStatusAdapter == null) {
              this.negotiationApprovalStatusAdapter = negotiationApprovalStatusAdapter = gson.getAdapter(NegotiationApprovalStatus.class);
            }
            approvalStatus = negotiationApprovalStatusAdapter.read(jsonReader);
            break;
          }
          case "approvedBy": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            approvedBy = stringAdapter.read(jsonReader);
            break;
          }
          case "approvedOn": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            approvedOn = longAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "tieredPricingAccepted": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            tieredPricingAccepted = booleanAdapter.read(jsonReader);
            break;
          }
          // An unknown key's value is consumed whole, arrays and objects included;
          // {"id":7,"type":"x","extra":[1,2]} yields id 7, type "x" and all other fields null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; no key is required, so {} yields a
      // Negotiation with all thirteen values null.
      return new AutoValue_Negotiation(
          id,
          pricing,
          message,
          schedule,
          expiresOn,
          requestedBy,
          requestedOn,
          initiatedByResource,
          approvalStatus,
          approvedBy,
          approvedOn,
          type,
          tieredPricingAccepted);
    }
  }
}
