/*
 * Converts TaxInfo values to and from JSON objects through Gson's streaming reader and writer. The
 * abstract class only passes its 24 constructor arguments through to its superclass. The nested
 * GsonTypeAdapter does the conversion: write emits the properties under fixed keys in one fixed
 * order, and read accepts those keys in any order, drops nulls and unknown keys, and builds an
 * AutoValue_TaxInfo from what it found. Both directions share five lazily filled caches of
 * per-type delegate adapters, all taken from the Gson instance passed in at construction.
 */
package com.evdedor.android.taxpayment.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds only a pass-through constructor and the nested JSON adapter; that adapter works against the
 * TaxInfo getters, not against fields declared in this class.
 */
abstract class $AutoValue_TaxInfo extends $$AutoValue_TaxInfo {

  /**
   * Arguments are positional and must stay in the order the superclass constructor expects. Many
   * neighbours share a type (address, city, state, postalCode and country are all String), so a
   * swap would still compile and would silently move values between properties.
   */
  @SuppressWarnings("unused")
  $AutoValue_TaxInfo(
      Boolean active,
      Long activeDate,
      Long inactiveDate,
      Long effectiveDate,
      String taxVerificationStatusCode,
      TaxInfo.TaxEntityType taxEntityTypeCode,
      Boolean agreeToTerms,
      String businessAsName,
      String companyName,
      String signature,
      Long signatureDate,
      String countryOfIncorporation,
      Boolean foreignStatusAccepted,
      String address,
      String city,
      String state,
      String postalCode,
      String country,
      Boolean business,
      String taxNumber,
      String firstName,
      String middleName,
      String lastName,
      TaxInfo.TaxDeliveryMethod deliveryMethod) {
    super(active, activeDate, inactiveDate, effectiveDate, taxVerificationStatusCode,
          taxEntityTypeCode, agreeToTerms, businessAsName, companyName, signature, signatureDate,
          countryOfIncorporation, foreignStatusAccepted, address, city, state, postalCode, country,
          business, taxNumber, firstName, middleName, lastName, deliveryMethod);
  }

  /**
   * Its only state is the Gson reference and the delegate caches, so one instance can serve many
   * calls. It maps the four Boolean, four Long, fourteen String and two enum properties of TaxInfo
   * onto JSON keys of the same names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TaxInfo> {
    /**
     * Source of every delegate adapter, so any adapter registered on this Gson for Long, String,
     * Boolean or the two enum types also governs how those properties are encoded here.
     */
    private final Gson gson;
    /**
     * Shared by activeDate, inactiveDate, effectiveDate and signatureDate, and null until the
     * first of them is written or read. volatile lets a reference stored by one thread be seen by
     * others; if two threads race, both look up the adapter and store it.
     */
    private volatile TypeAdapter<Long> longAdapter;
    /**
     * One adapter serves all fourteen String properties, filled in the same lazy way as
     * longAdapter.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<TaxInfo.TaxEntityType> taxEntityTypeAdapter;
    /**
     * Serves active, agreeToTerms, foreignStatusAccepted and business.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<TaxInfo.TaxDeliveryMethod> taxDeliveryMethodAdapter;

    /**
     * Only stores the Gson; no adapter is looked up until a property of that type is first encoded
     * or decoded.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, TaxInfo object) throws IOException {
      // A null TaxInfo becomes a bare JSON null rather than an object, which read turns back into
      // null, so null round-trips.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // name is called for all 24 keys in this fixed order, and a null property is written with
      // nullValue. JsonWriter may drop such a key entirely when its serializeNulls setting is off;
      // read tolerates this, because a missing key and a null one both leave the property null.
      jsonWriter.beginObject();
      // Each key string here must equal the matching case label in read; changing only one side
      // means the value is still written but is skipped as unknown when read back.
      jsonWriter.name("active");
      if (object.getActive() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so it is read once; the null check and the
        // write below then use the same reference even if another thread fills the field in
        // between.
        TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
        if (tmpTypeAdapter == null) {
          // Fetched from Gson rather than written with a primitive call, so a custom Boolean
          // adapter registered on that Gson is honoured.
          tmpTypeAdapter = gson.getAdapter(Boolean.class);
          booleanAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getActive());
      }
      jsonWriter.name("activeDate");
      if (object.getActiveDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> tmpTypeAdapter = longAdapter;
        if (tmpTypeAdapter == null) {
          // The first non-null Long property fills the shared longAdapter; later ones, such as
          // inactiveDate just below, find it already set.
          tmpTypeAdapter = gson.getAdapter(Long.class);
          longAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getActiveDate());
      }
      jsonWriter.name("inactiveDate");
      if (object.getInactiveDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> tmpTypeAdapter = longAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Long.class);
          longAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getInactiveDate());
      }
      jsonWriter.name("effectiveDate");
      if (object.getEffectiveDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> tmpTypeAdapter = longAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Long.class);
          longAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getEffectiveDate());
      }
      // The status code is handled as a free String, with no check against any set of allowed
      // values.
      jsonWriter.name("taxVerificationStatusCode");
      if (object.getTaxVerificationStatusCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getTaxVerificationStatusCode());
      }
      // The enum is encoded by whatever adapter Gson resolves for TaxEntityType; with Gson's
      // built-in enum handling, that is the constant's name or its SerializedName value.
      jsonWriter.name("taxEntityTypeCode");
      if (object.getTaxEntityTypeCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TaxInfo.TaxEntityType> tmpTypeAdapter = taxEntityTypeAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(TaxInfo.TaxEntityType.class);
          taxEntityTypeAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getTaxEntityTypeCode());
      }
      jsonWriter.name("agreeToTerms");
      if (object.getAgreeToTerms() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Boolean.class);
          booleanAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getAgreeToTerms());
      }
      jsonWriter.name("businessAsName");
      if (object.getBusinessAsName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getBusinessAsName());
      }
      jsonWriter.name("companyName");
      if (object.getCompanyName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCompanyName());
      }
      jsonWriter.name("signature");
      if (object.getSignature() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getSignature());
      }
      // signatureDate is a Long like the other dates, so it goes through the same cached
      // longAdapter and, with Gson's defaults, is written as a JSON number.
      jsonWriter.name("signatureDate");
      if (object.getSignatureDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> tmpTypeAdapter = longAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Long.class);
          longAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getSignatureDate());
      }
      jsonWriter.name("countryOfIncorporation");
      if (object.getCountryOfIncorporation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCountryOfIncorporation());
      }
      jsonWriter.name("foreignStatusAccepted");
      if (object.getForeignStatusAccepted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Boolean.class);
          booleanAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getForeignStatusAccepted());
      }
      jsonWriter.name("address");
      if (object.getAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getAddress());
      }
      jsonWriter.name("city");
      if (object.getCity() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCity());
      }
      jsonWriter.name("state");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("postalCode");
      if (object.getPostalCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getPostalCode());
      }
      jsonWriter.name("country");
      if (object.getCountry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCountry());
      }
      jsonWriter.name("business");
      if (object.getBusiness() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(Boolean.class);
          booleanAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getBusiness());
      }
      // taxNumber is a String, so leading zeros or separators are kept exactly as stored rather
      // than going through number handling.
      jsonWriter.name("taxNumber");
      if (object.getTaxNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getTaxNumber());
      }
      jsonWriter.name("firstName");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("middleName");
      if (object.getMiddleName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getMiddleName());
      }
      jsonWriter.name("lastName");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getLastName());
      }
      // This is the last key written. The order only affects the look of the output, because read
      // does not depend on key order.
      jsonWriter.name("deliveryMethod");
      if (object.getDeliveryMethod() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TaxInfo.TaxDeliveryMethod> tmpTypeAdapter = taxDeliveryMethodAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(TaxInfo.TaxDeliveryMethod.class);
          taxDeliveryMethodAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getDeliveryMethod());
      }
      jsonWriter.endObject();
    }

    @Override
    public TaxInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed with nextNull, leaving the reader
      // positioned after it, and gives a null TaxInfo.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws IllegalStateException if the next token is anything other than the
      // start of an object, such as an array or a string.
      jsonReader.beginObject();
      // Every property starts as null, so a key absent from the input reaches the constructor as
      // null.
      Boolean active = null;
      Long activeDate = null;
      Long inactiveDate = null;
      Long effectiveDate = null;
      String taxVerificationStatusCode = null;
      TaxInfo.TaxEntityType taxEntityTypeCode = null;
      Boolean agreeToTerms = null;
      String businessAsName = null;
      String companyName = null;
      String signature = null;
      Long signatureDate = null;
      String countryOfIncorporation = null;
      Boolean foreignStatusAccepted = null;
      String address = null;
      String city = null;
      String state = null;
      String postalCode = null;
      String country = null;
      Boolean business = null;
      String taxNumber = null;
      String firstName = null;
      String middleName = null;
      String lastName = null;
      TaxInfo.TaxDeliveryMethod deliveryMethod = null;
      // Pairs are handled in input order; a key that occurs twice is assigned twice, and the later
      // non-null value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, leaving the local unchanged: for
        // {"city":"A","city":null}, city stays "A", and for {"city":null} it stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, so "City" or "tax_number" falls through to default
        // and is skipped.
        switch (_name) {
          case "active": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            // Reading goes through the same cached booleanAdapter that write uses, so whatever a
            // custom Boolean adapter accepts or rejects applies here too.
            active = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "activeDate": {
            TypeAdapter<Long> tmpTypeAdapter = longAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Long.class);
              longAdapter = tmpTypeAdapter;
            }
            // With Gson's built-in Long handling, a fractional value such as 1.5 fails with a
            // JsonSyntaxException instead of being truncated.
            activeDate = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "inactiveDate": {
            TypeAdapter<Long> tmpTypeAdapter = longAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Long.class);
              longAdapter = tmpTypeAdapter;
            }
            inactiveDate = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "effectiveDate": {
            TypeAdapter<Long> tmpTypeAdapter = longAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Long.class);
              longAdapter = tmpTypeAdapter;
            }
            effectiveDate = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "taxVerificationStatusCode": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            taxVerificationStatusCode = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "taxEntityTypeCode": {
            TypeAdapter<TaxInfo.TaxEntityType> tmpTypeAdapter = taxEntityTypeAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(TaxInfo.TaxEntityType.class);
              taxEntityTypeAdapter = tmpTypeAdapter;
            }
            // With Gson's built-in enum adapter, a name that matches no constant gives null rather
            // than an exception, so an unexpected code leaves taxEntityTypeCode null.
            taxEntityTypeCode = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "agreeToTerms": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            agreeToTerms = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "businessAsName": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            businessAsName = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "companyName": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            companyName = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "signature": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            signature = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "signatureDate": {
            TypeAdapter<Long> tmpTypeAdapter = longAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Long.class);
              longAdapter = tmpTypeAdapter;
            }
            signatureDate = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "countryOfIncorporation": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            countryOfIncorporation = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "foreignStatusAccepted": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            foreignStatusAccepted = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "address": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            address = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "city": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            city = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "state": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            state = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "postalCode": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            postalCode = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "country": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            country = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "business": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            business = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "taxNumber": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            // With Gson's built-in String handling, a JSON number is also accepted here:
            // {"taxNumber":123} gives taxNumber "123".
            taxNumber = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "firstName": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            firstName = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "middleName": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            middleName = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "lastName": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            lastName = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "deliveryMethod": {
            TypeAdapter<TaxInfo.TaxDeliveryMethod> tmpTypeAdapter = taxDeliveryMethodAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(TaxInfo.TaxDeliveryMethod.class);
              taxDeliveryMethodAdapter = tmpTypeAdapter;
            }
            // The same unknown-name rule as for taxEntityTypeCode applies to deliveryMethod.
            deliveryMethod = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // skipValue skips the whole value, including any nested object or array, so extra keys
          // in the input do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // Consumes the closing brace, so a caller reading an enclosing array or object continues
      // from the right token.
      jsonReader.endObject();
      // Arguments are passed positionally, so this order must match the AutoValue_TaxInfo
      // constructor's parameter order; the compiler would not catch two swapped String locals.
      return new AutoValue_TaxInfo(
          active,
          activeDate,
          inactiveDate,
          effectiveDate,
          taxVerificationStatusCode,
          taxEntityTypeCode,
          agreeToTerms,
          businessAsName,
          companyName,
          signature,
          signatureDate,
          countryOfIncorporation,
          foreignStatusAccepted,
          address,
          city,
          state,
          postalCode,
          country,
          business,
          taxNumber,
          firstName,
          middleName,
          lastName,
          deliveryMethod);
    }
  }
}
