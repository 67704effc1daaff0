/*
 * Holds the nine payment values (minutes worked, four BigDecimal amounts, three Long values and
 * one Boolean) and converts them to and from a JSON object with Gson. The constructor passes every
 * value up to $$AutoValue_Payment in a fixed order. The nested adapter's read method rebuilds an
 * instance by calling AutoValue_Payment with the same order, so both argument lists must change
 * together. The adapter writes and reads each property under its own property name. It looks up
 * Gson's adapter for each value type on first use and keeps it in a field that write and read
 * share.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

abstract class $AutoValue_Payment extends $$AutoValue_Payment {

  /**
   * Takes the values in the same order the read method below supplies them. Any of them may be
   * null, and nothing is checked here before the values go to the superclass.
   */
  $AutoValue_Payment(
      Double minutesWorked,
      BigDecimal unitsCompleted,
      BigDecimal additionalExpenses,
      BigDecimal bonus,
      BigDecimal total,
      Long dueDate,
      Long paidDate,
      Long paymentTermsDays,
      Boolean paymentTermsEnabled) {
    super(
        minutesWorked,
        unitsCompleted,
        additionalExpenses,
        bonus,
        total,
        dueDate,
        paidDate,
        paymentTermsDays,
        paymentTermsEnabled);
  }

  /**
   * Maps a Payment to a flat JSON object keyed by property name, and back. Each instance is bound
   * to one Gson and borrows that Gson's adapters for Double, BigDecimal, Long and Boolean to
   * encode the values themselves.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Payment> {

    private final Gson gson;
    /**
     * Adapter caches, filled lazily the first time a value of that type is written or read. They
     * are volatile so that an adapter stored by one thread is seen by others. If two threads race
     * on first use, each may ask Gson for an adapter of the same type, and the later store
     * replaces the earlier one.
     */
    private volatile TypeAdapter<Double> double__adapter;
    /**
     * One BigDecimal adapter serves unitsCompleted, additionalExpenses, bonus and total, so once
     * the first of these is handled the other three reuse it.
     */
    private volatile TypeAdapter<BigDecimal> bigDecimal_adapter;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits the nine properties in a fixed order, and a null Payment becomes a JSON null. A null
     * property is passed to nullValue instead of the delegate adapter, and the writer's
     * null-serialization setting decides whether its name then appears in the output.
     */
    @Override
    public void write(JsonWriter jsonWriter, Payment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("minutesWorked");
      if (object.getMinutesWorked() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the field into a local so the null check and the write use the same reference,
        // and fills the cache only if it is still empty.
        @SuppressWarnings("unchecked")
        TypeAdapter<Double> double__adapter = (TypeAdapter<Double>) this.double__adapter;
        if (double__adapter == null) {
          this.double__adapter = double__adapter = this.gson.getAdapter(Double.class);
        }
        double__adapter.write(jsonWriter, object.getMinutesWorked());
      }
      jsonWriter.name("unitsCompleted");
      if (object.getUnitsCompleted() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<BigDecimal> bigDecimal_adapter =
            (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
        if (bigDecimal_adapter == null) {
          this.bigDecimal_adapter =
              bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimal_adapter.write(jsonWriter, object.getUnitsCompleted());
      }
      jsonWriter.name("additionalExpenses");
      if (object.getAdditionalExpenses() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<BigDecimal> bigDecimal_adapter =
            (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
        if (bigDecimal_adapter == null) {
          this.bigDecimal_adapter =
              bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimal_adapter.write(jsonWriter, object.getAdditionalExpenses());
      }
      jsonWriter.name("bonus");
      if (object.getBonus() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<BigDecimal> bigDecimal_adapter =
            (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
        if (bigDecimal_adapter == null) {
          this.bigDecimal_adapter =
              bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimal_adapter.write(jsonWriter, object.getBonus());
      }
      // total is written exactly as stored and is not computed here from the other amounts.
      jsonWriter.name("total");
      if (object.getTotal() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<BigDecimal> bigDecimal_adapter =
            (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
        if (bigDecimal_adapter == null) {
          this.bigDecimal_adapter =
              bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
        }
        bigDecimal_adapter.write(jsonWriter, object.getTotal());
      }
      // The three Long properties share long__adapter in the same way the amounts share the
      // BigDecimal adapter.
      jsonWriter.name("dueDate");
      if (object.getDueDate() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<Long> long__adapter = (TypeAdapter<Long>) this.long__adapter;
        if (long__adapter == null) {
          this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getDueDate());
      }
      jsonWriter.name("paidDate");
      if (object.getPaidDate() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<Long> long__adapter = (TypeAdapter<Long>) this.long__adapter;
        if (long__adapter == null) {
          this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getPaidDate());
      }
      jsonWriter.name("paymentTermsDays");
      if (object.getPaymentTermsDays() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<Long> long__adapter = (TypeAdapter<Long>) this.long__adapter;
        if (long__adapter == null) {
          this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getPaymentTermsDays());
      }
      jsonWriter.name("paymentTermsEnabled");
      if (object.getPaymentTermsEnabled() == null) {
        jsonWriter.nullValue();
      } else {
        @SuppressWarnings("unchecked")
        TypeAdapter<Boolean> boolean__adapter = (TypeAdapter<Boolean>) this.boolean__adapter;
        if (boolean__adapter == null) {
          this.boolean__adapter = boolean__adapter =
              this.gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.getPaymentTermsEnabled());
      }
      jsonWriter.endObject();
    }

    /**
     * Rebuilds a Payment from one JSON object whose keys may arrive in any order. A key missing
     * from the input leaves its local at null, so reading {} yields a Payment whose nine values
     * are all null.
     */
    @Override
    public Payment read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Double minutesWorked = null;
      BigDecimal unitsCompleted = null;
      BigDecimal additionalExpenses = null;
      BigDecimal bonus = null;
      BigDecimal total = null;
      Long dueDate = null;
      Long paidDate = null;
      Long paymentTermsDays = null;
      Boolean paymentTermsEnabled = null;
      // If a key occurs twice, the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed here and never reaches a delegate adapter, so the
        // local stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "minutesWorked": {
            @SuppressWarnings("unchecked")
            TypeAdapter<Double> double__adapter = (TypeAdapter<Double>) this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter =
                  double__adapter = this.gson.getAdapter(Double.class);
            }
            minutesWorked = double__adapter.read(jsonReader);
            break;
          }
          case "unitsCompleted": {
            @SuppressWarnings("unchecked")
            TypeAdapter<BigDecimal> bigDecimal_adapter =
                (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
            if (bigDecimal_adapter == null) {
              this.bigDecimal_adapter =
                  bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
            }
            unitsCompleted = bigDecimal_adapter.read(jsonReader);
            break;
          }
          case "additionalExpenses": {
            @SuppressWarnings("unchecked")
            TypeAdapter<BigDecimal> bigDecimal_adapter =
                (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
            if (bigDecimal_adapter == null) {
              this.bigDecimal_adapter =
                  bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
            }
            additionalExpenses = bigDecimal_adapter.read(jsonReader);
            break;
          }
          case "bonus": {
            @SuppressWarnings("unchecked")
            TypeAdapter<BigDecimal> bigDecimal_adapter =
                (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
            if (bigDecimal_adapter == null) {
              this.bigDecimal_adapter =
                  bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
            }
            bonus = bigDecimal_adapter.read(jsonReader);
            break;
          }
          case "total": {
            @SuppressWarnings("unchecked")
            TypeAdapter<BigDecimal> bigDecimal_adapter =
                (TypeAdapter<BigDecimal>) this.bigDecimal_adapter;
            if (bigDecimal_adapter == null) {
              this.bigDecimal_adapter =
                  bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
            }
            total = bigDecimal_adapter.read(jsonReader);
            break;
          }
          case "dueDate": {
            @SuppressWarnings("unchecked")
            TypeAdapter<Long> long__adapter = (TypeAdapter<Long>) this.long__adapter;
            if (long__adapter == null) {
              this.long__adapter =
                  long__adapter = this.gson.getAdapter(Long.class);
            }
            dueDate = long__adapter.read(jsonReader);
            break;
          }
          case "paidDate": {
            @SuppressWarnings("unchecked")
            TypeAdapter<Long> long__adapter = (TypeAdapter<Long>) this.long__adapter;
            if (long__adapter == null) {
              this.long__adapter =
                  long__adapter = this.gson.getAdapter(Long.class);
            }
            paidDate = long__adapter.read(jsonReader);
            break;
          }
          case "paymentTermsDays": {
            @SuppressWarnings("unchecked")
            TypeAdapter<Long> long__adapter = (TypeAdapter<Long>) this.long__adapter;
            if (long__adapter == null) {
              this.long__adapter =
                  long__adapter = this.gson.getAdapter(Long.class);
            }
            paymentTermsDays = long__adapter.read(jsonReader);
            break;
          }
          case "paymentTermsEnabled": {
            @SuppressWarnings("unchecked")
            TypeAdapter<Boolean> boolean__adapter =
                (TypeAdapter<Boolean>) this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter =
                  boolean__adapter = this.gson.getAdapter(Boolean.class);
            }
            paymentTermsEnabled = boolean__adapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, including nested objects or arrays. For
          // example, {"bonus": 5, "extra": [1, 2]} sets bonus to 5 and ignores extra.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before the instance is built. The argument order passed to
      // AutoValue_Payment must match the constructor's parameter order.
      jsonReader.endObject();
      return new AutoValue_Payment (
          minutesWorked,
          unitsCompleted,
          additionalExpenses,
          bonus,
          total,
          dueDate,
          paidDate,
          paymentTermsDays,
          paymentTermsEnabled);
    }
  }
}
