/*
 * Describes an account's fund balances as an abstract, Parcelable value type: five BigDecimal
 * amounts plus a canWithdrawFunds flag. JSON goes through typeAdapter(gson), and construction goes
 * through builder(). Two with* methods give a Funds with a new available or fast-fundable amount.
 */
package com.evdedor.android.funds.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public abstract class Funds implements Parcelable {

    /**
     * The SerializedName keys match the literal names that the Gson adapter writes and accepts, so
     * changing one here does not change the adapter.
     */
    @SerializedName("currentReceivables") public abstract BigDecimal getCurrentReceivables();
    @SerializedName("totalEarnings") public abstract BigDecimal getTotalEarnings();
    @SerializedName("pastDueReceivables") public abstract BigDecimal getPastDueReceivables();
    @SerializedName("availableToWithdraw") public abstract BigDecimal getAvailableToWithdraw();
    /**
     * Primitive boolean, so the value is always present; a missing or null JSON value reads as
     * false.
     */
    @SerializedName("canWithdrawFunds") public abstract boolean getCanWithdrawFunds();
    @SerializedName("totalFastFundableAmount") public abstract BigDecimal getTotalFastFundableAmount();

    public static TypeAdapter<Funds> typeAdapter(Gson gson) {
        return new $AutoValue_Funds.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$$AutoValue_Funds.Builder();
    }

    public abstract Funds withAvailableToWithdraw(BigDecimal availableToWithdraw);

    public abstract Funds withTotalFastFundableAmount(BigDecimal totalFastFundableAmount);

    public abstract static class Builder {
        public abstract Builder currentReceivables(BigDecimal currentReceivables);
        public abstract Builder totalEarnings(BigDecimal totalEarnings);
        public abstract Builder pastDueReceivables(BigDecimal pastDueReceivables);
        public abstract Builder availableToWithdraw(BigDecimal availableToWithdraw);
        public abstract Builder canWithdrawFunds(boolean canWithdrawFunds);
        public abstract Builder totalFastFundableAmount(BigDecimal totalFastFundableAmount);
        public abstract Funds build();
    }

}
