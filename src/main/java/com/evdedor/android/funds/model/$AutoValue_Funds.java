/*
 * Converts Funds values to and from JSON objects with Gson, and passes the six constructor values
 * up to the superclass unchanged. The nested GsonTypeAdapter writes each field under a fixed key
 * and reads keys in any order. It then builds an AutoValue_Funds from whatever was found. Both
 * directions share two lazily filled adapter caches, so the Gson instance given to the constructor
 * is the only source of the BigDecimal and Boolean codecs. A null Funds maps to JSON null and
 * back.
 */
package com.evdedor.android.funds.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Adds no state of its own. Its role here is to host the JSON adapter and forward the six values,
 * in constructor order, to the superclass.
 */
abstract class $AutoValue_Funds extends $$AutoValue_Funds {

    $AutoValue_Funds(BigDecimal currentReceivables, BigDecimal totalEarnings, BigDecimal pastDueReceivables,
                    BigDecimal availableToWithdraw, boolean canWithdrawFunds, BigDecimal totalFastFundableAmount) {
        super(currentReceivables, totalEarnings, pastDueReceivables, availableToWithdraw, canWithdrawFunds, totalFastFundableAmount);
    }
    /**
     * Used through Funds.typeAdapter(gson). Reading always yields an AutoValue_Funds, so the
     * result is also Parcelable.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Funds> {
        private final Gson gson;
        /**
         * Both caches start null and are filled on first use from gson.getAdapter. Because they
         * are volatile, a filled adapter is seen by other threads. Two threads racing on an empty
         * cache may each call getAdapter, and whichever store lands last is kept.
         */
        private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Funds object) throws IOException {
            // A null Funds is written as a bare JSON null rather than an empty object, which
            // read() turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("currentReceivables");
            // Null BigDecimal fields are written as an explicit JSON null under their key rather
            // than omitted. Every key therefore appears in the output.
            if (object.getCurrentReceivables() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the write use
                // the same reference even if another thread fills the cache in between.
                TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                if (bigDecimalAdapter == null) {
                    this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                }
                bigDecimalAdapter.write(jsonWriter, object.getCurrentReceivables());
            }
            jsonWriter.name("totalEarnings");
            if (object.getTotalEarnings() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                if (bigDecimalAdapter == null) {
                    this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                }
                bigDecimalAdapter.write(jsonWriter, object.getTotalEarnings());
            }
            jsonWriter.name("pastDueReceivables");
            if (object.getPastDueReceivables() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                if (bigDecimalAdapter == null) {
                    this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                }
                bigDecimalAdapter.write(jsonWriter, object.getPastDueReceivables());
            }
            jsonWriter.name("availableToWithdraw");
            if (object.getAvailableToWithdraw() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                if (bigDecimalAdapter == null) {
                    this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                }
                bigDecimalAdapter.write(jsonWriter, object.getAvailableToWithdraw());
            }
            jsonWriter.name("canWithdrawFunds");
            // canWithdrawFunds is a primitive and so is never null. It always goes through the
            // Boolean adapter with no null branch, giving true or false in the JSON.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            booleanAdapter.write(jsonWriter, object.getCanWithdrawFunds());
            jsonWriter.name("totalFastFundableAmount");
            if (object.getTotalFastFundableAmount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                if (bigDecimalAdapter == null) {
                    this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                }
                bigDecimalAdapter.write(jsonWriter, object.getTotalFastFundableAmount());
            }
            jsonWriter.endObject();
        }

        @Override
        public Funds read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed so the reader moves past it, and no Funds is
            // built.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            java.math.BigDecimal currentReceivables = null;
            java.math.BigDecimal totalEarnings = null;
            java.math.BigDecimal pastDueReceivables = null;
            java.math.BigDecimal availableToWithdraw = null;
            // These defaults stand for absent keys. A body of {} yields all-null amounts and
            // canWithdrawFunds false.
            boolean canWithdrawFunds = false;
            java.math.BigDecimal totalFastFundableAmount = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Any key whose value is JSON null is consumed and skipped, so its local keeps its
                // default. For example, "canWithdrawFunds": null yields false, and
                // "totalEarnings": null yields null, the same as leaving the key out.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "currentReceivables": {
                        TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                        if (bigDecimalAdapter == null) {
                            this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        currentReceivables = bigDecimalAdapter.read(jsonReader);
                        break;
                    }
                    case "totalEarnings": {
                        TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                        if (bigDecimalAdapter == null) {
                            this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        totalEarnings = bigDecimalAdapter.read(jsonReader);
                        break;
                    }
                    case "pastDueReceivables": {
                        TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                        if (bigDecimalAdapter == null) {
                            this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        pastDueReceivables = bigDecimalAdapter.read(jsonReader);
                        break;
                    }
                    case "availableToWithdraw": {
                        TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                        if (bigDecimalAdapter == null) {
                            this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        availableToWithdraw = bigDecimalAdapter.read(jsonReader);
                        break;
                    }
                    case "canWithdrawFunds": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        canWithdrawFunds = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "totalFastFundableAmount": {
                        TypeAdapter<java.math.BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                        if (bigDecimalAdapter == null) {
                            this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        totalFastFundableAmount = bigDecimalAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys have their whole value, including nested objects or
                    // arrays, skipped so parsing can continue with the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If a key appears twice, the last non-null value read wins, because each case simply
            // overwrites its local.
            return new AutoValue_Funds(currentReceivables, totalEarnings, pastDueReceivables, availableToWithdraw,
                    canWithdrawFunds, totalFastFundableAmount);
        }
    }

}
