/*
 * Describes a payout account as an abstract, Parcelable value type with accessors for bank
 * details, auto-withdraw settings and verification state. Instances come from builder(), from the
 * Gson adapter returned by typeAdapter(), or from a with* method applied to an existing account.
 * The nested enums give fixed sets for account kind, bank account type and verification states.
 * requiresHyperwalletVerification combines type and status into one check.
 */
package com.evdedor.android.funds.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

import java.math.BigDecimal;
import java.util.List;

public abstract class Account implements Parcelable {

    /**
     * Key strings exposed for callers to use. Nothing in this class reads them.
     */
    public static final String ACCOUNTS_KEY = "accounts";
    public static final String ACCOUNTS_SIZE_KEY = "accountsSize";

    public abstract Type getType();

    public abstract Long getId();

    public abstract String getName();
    public abstract String getCountry();
    public abstract String getBankName();
    public abstract Boolean getVerified();

    public abstract String getAccountHolder();
    public abstract String getAccountNumber();
    public abstract AccountType getAccountType();
    public abstract String getRoutingNumber();
    public abstract String getTransitBranchNumber();
    public abstract String getFinancialInstNumber();

    public abstract Boolean getAutoWithdraw();
    public abstract AutoWithdrawConfig getAutoWithdrawConfig();
    public abstract BigDecimal getAutoWithdrawMinimumBalance();

    public abstract HyperwalletVerificationStatus getHyperwalletVerificationStatus();

    public abstract AchVerificationType getAchVerificationType();
    public abstract AchVerificationStatus getAchVerificationStatus();

    public abstract List<DisplayNotifications> getDisplayNotifications();

    /**
     * Each setter returns the builder for chaining, and build() produces the Account.
     */
    public abstract static class Builder {
        public abstract Builder type(Type type);
        public abstract Builder id(Long id);
        public abstract Builder name(String name);
        public abstract Builder country(String country);
        public abstract Builder bankName(String bankName);
        public abstract Builder verified(Boolean verified);
        public abstract Builder accountHolder(String accountHolder);
        public abstract Builder accountNumber(String accountNumber);
        public abstract Builder accountType(AccountType accountType);
        public abstract Builder routingNumber(String routingNumber);
        public abstract Builder transitBranchNumber(String transitBranchNumber);
        public abstract Builder financialInstNumber(String financialInstNumber);
        public abstract Builder autoWithdraw(Boolean autoWithdraw);
        public abstract Builder autoWithdrawConfig(AutoWithdrawConfig autoWithdrawConfig);
        public abstract Builder autoWithdrawMinimumBalance(BigDecimal autoWithdrawMinimumBalance);
        public abstract Builder hyperwalletVerificationStatus(HyperwalletVerificationStatus hyperwalletVerificationStatus);
        public abstract Builder achVerificationType(AchVerificationType achVerificationType);
        public abstract Builder achVerificationStatus(AchVerificationStatus achVerificationStatus);
        public abstract Builder displayNotifications(List<DisplayNotifications> displayNotifications);
        public abstract Account build();
    }

    /**
     * AutoValue_Account parcels these constants by name() and restores them with valueOf. Renaming
     * a constant makes older parcelled data fail to read.
     */
    public enum Type {
        ACH, GCC, PPA, HW
    }

    /**
     * Gives Gson a JSON adapter for Account. Callers register it instead of relying on reflection
     * over the abstract class.
     */
    public static TypeAdapter<Account> typeAdapter(Gson gson) {
        return new $AutoValue_Account.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$$AutoValue_Account.Builder();
    }

    public enum HyperwalletVerificationStatus {
        REQUIRED,
        UNDER_REVIEW,
        VERIFIED,
        NOT_REQUIRED
    }

    public enum AchVerificationType {
        AIM,
        PN,
        MD,
        NONE
    }

    public enum AccountType {
        CHECKING(R.string.payment_account_checking),
        SAVINGS(R.string.payment_account_saving);

        /**
         * Holds an Android string resource id, so the label follows the device locale.
         */
        int displayStringRes;

        AccountType(int displayStringRes) {
            this.displayStringRes = displayStringRes;
        }

        public int getDisplayStringRes() {
            return displayStringRes;
        }

        /**
         * Resolves the label through the application singleton. It therefore needs
         * EvdeDorApplication.getInstance() to return a live instance when called.
         */
        public String getDisplayString() {
            return EvdeDorApplication.getInstance().getString(displayStringRes);
        }
    }

    /**
     * True only when the type is HW and the status is REQUIRED or UNDER_REVIEW. For example, HW
     * with UNDER_REVIEW gives true, HW with a null status gives false, HW with VERIFIED gives
     * false, and ACH with REQUIRED gives false because the type check fails first.
     */
    public boolean requiresHyperwalletVerification() {
        return getType() == Type.HW &&
                getHyperwalletVerificationStatus() != null &&
                getHyperwalletVerificationStatus() != HyperwalletVerificationStatus.NOT_REQUIRED &&
                getHyperwalletVerificationStatus() != HyperwalletVerificationStatus.VERIFIED;
    }

    /**
     * Each with* method returns an Account carrying the given value for one field, leaving the
     * receiver's other accessor values as the implementation provides.
     */
    public abstract Account withVerified(Boolean verified);
    public abstract Account withType(Type type);
    public abstract Account withId(Long id);
    public abstract Account withName(String name);
    public abstract Account withCountry(String country);
    public abstract Account withBankName(String bankName);
    public abstract Account withAccountHolder(String accountHolder);
    public abstract Account withAccountNumber(String accountNumber);
    public abstract Account withAccountType(AccountType accountType);
    public abstract Account withRoutingNumber(String routingNumber);
    public abstract Account withTransitBranchNumber(String transitBranchNumber);
    public abstract Account withFinancialInstNumber(String financialInstNumber);
    public abstract Account withAutoWithdraw(Boolean autoWithdraw);
    public abstract Account withAutoWithdrawConfig(AutoWithdrawConfig config);
    public abstract Account withAutoWithdrawMinimumBalance(BigDecimal autoWithdrawMinimumBalance);
    public abstract Account withHyperwalletVerificationStatus(HyperwalletVerificationStatus hyperwalletVerificationStatus);
    public abstract Account withAchVerificationType(AchVerificationType achVerificationType);
    public abstract Account withAchVerificationStatus(AchVerificationStatus achVerificationStatus);
    public abstract Account withDisplayNotifications(List<DisplayNotifications> displayNotifications);
}
