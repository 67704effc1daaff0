/*
 * Converts BuyerScorecard to and from a JSON object with four keys using a Gson TypeAdapter. The
 * outer class only forwards its constructor arguments to $$AutoValue_BuyerScorecard. write emits
 * the keys in a fixed order, while read accepts them in any order, ignores unknown keys and JSON
 * nulls, and builds an AutoValue_BuyerScorecard. Both directions share Integer and Double adapters
 * that are fetched from Gson the first time they are needed and then cached.
 */
package com.evdedor.android.company.model;

import java.io.IOException;

abstract class $AutoValue_BuyerScorecard extends $$AutoValue_BuyerScorecard {

  $AutoValue_BuyerScorecard(
      final Integer paidWorkCount,
      final Double avgTimeToApproveWorkInDays,
      final Double avgTimeToPayWorkInDays,
      final Double satisfactionRate) {
    super(paidWorkCount, avgTimeToApproveWorkInDays, avgTimeToPayWorkInDays, satisfactionRate);
  }

  public static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<BuyerScorecard> {

    private final com.google.gson.Gson gson;
    /**
     * volatile makes a stored adapter visible to other threads. There is no lock, so concurrent
     * first uses may each fetch an adapter from Gson, and the last store stays.
     */
    private volatile com.google.gson.TypeAdapter<Double> doubleAdapter;
    private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;

    /**
     * The Gson instance is kept so the element adapters can be looked up lazily on the first write
     * or read.
     */
    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(com.google.gson.stream.JsonWriter jsonWriter, BuyerScorecard object) throws IOException {
      // A null scorecard becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // A null value is written with nullValue, and the writer's null-serialization setting
      // decides whether that key appears in the output.
      jsonWriter.name("paidWorkCount");
      if (object.getPaidWorkCount() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
        if (integerTypeAdapter == null) {
          integerTypeAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerTypeAdapter;
        }
        integerTypeAdapter.write(jsonWriter, object.getPaidWorkCount());
      }
      jsonWriter.name("avgTimeToApproveWorkInDays");
      if (object.getAvgTimeToApproveWorkInDays() == null) {
        jsonWriter.nullValue();
      } else {
        // A single doubleAdapter cache serves all three Double fields, here and in read.
        com.google.gson.TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
        if (doubleTypeAdapter == null) {
          doubleTypeAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleTypeAdapter;
        }
        doubleTypeAdapter.write(jsonWriter, object.getAvgTimeToApproveWorkInDays());
      }
      jsonWriter.name("avgTimeToPayWorkInDays");
      if (object.getAvgTimeToPayWorkInDays() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
        if (doubleTypeAdapter == null) {
          doubleTypeAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleTypeAdapter;
        }
        doubleTypeAdapter.write(jsonWriter, object.getAvgTimeToPayWorkInDays());
      }
      jsonWriter.name("satisfactionRate");
      if (object.getSatisfactionRate() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
        if (doubleTypeAdapter == null) {
          doubleTypeAdapter = gson.getAdapter(Double.class);
          this.doubleAdapter = doubleTypeAdapter;
        }
        doubleTypeAdapter.write(jsonWriter, object.getSatisfactionRate());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BuyerScorecard read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returned as null, which keeps this symmetric with
      // write.
      com.google.gson.stream.JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A key missing from the input leaves its local null, so the result holds null for that
      // field.
      Integer paidWorkCount = null;
      Double avgTimeToApproveWorkInDays = null;
      Double avgTimeToPayWorkInDays = null;
      Double satisfactionRate = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any key, known or not, is consumed and skipped. As a result, a later
        // duplicate key with a null value does not clear an earlier value, while duplicate
        // non-null keys keep the last one.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "paidWorkCount":
              com.google.gson.TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
              if (integerTypeAdapter == null) {
                integerTypeAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
              }
              paidWorkCount = integerTypeAdapter.read(jsonReader);
              // continue moves on to the next name. Only unmatched names reach the default branch,
              // where skipValue discards the whole value, including nested objects or arrays.
              continue;
          case "avgTimeToApproveWorkInDays":
              com.google.gson.TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
              if (doubleTypeAdapter == null) {
                doubleTypeAdapter = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleTypeAdapter;
              }
              avgTimeToApproveWorkInDays = doubleTypeAdapter.read(jsonReader);
              continue;
          case "avgTimeToPayWorkInDays":
              com.google.gson.TypeAdapter<Double> doubleTypeAdapter2 = this.doubleAdapter;
              if (doubleTypeAdapter2 == null) {
                doubleTypeAdapter2 = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleTypeAdapter2;
              }
              avgTimeToPayWorkInDays = doubleTypeAdapter2.read(jsonReader);
              continue;
          case "satisfactionRate":
              com.google.gson.TypeAdapter<Double> doubleTypeAdapter3 = this.doubleAdapter;
              if (doubleTypeAdapter3 == null) {
                doubleTypeAdapter3 = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleTypeAdapter3;
              }
              satisfactionRate = doubleTypeAdapter3.read(jsonReader);
              continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The values are passed on as read, without range or presence checks.
      return new AutoValue_BuyerScorecard(paidWorkCount, avgTimeToApproveWorkInDays, avgTimeToPayWorkInDays, satisfactionRate);
    }

  }
}
