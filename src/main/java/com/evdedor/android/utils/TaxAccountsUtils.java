/*
 * Classifies a tax profile, its payout accounts and the withdrawable balance into one state, and
 * builds display labels for accounts. getTaxAccountState first handles missing tax info and
 * missing accounts. It then combines the tax display status with the summary from
 * getAccountsVerifiedStatus, which sorts accounts into unverified, awaiting Hyperwallet
 * verification, and fully verified. The other helpers map a country name to an ISO3 code for
 * analytics, find the first pending account, remove a cached account by id, and label an account
 * using withdrawal string resources.
 */
package com.evdedor.android.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.model.TaxInfo;

import java.math.BigDecimal;
import java.util.List;

import static com.evdedor.android.utils.TaxAccountsUtils.AccountVerificationStatus.ALL_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.AccountVerificationStatus.HYPERWALLET_VERIFICATION_PENDING_NONE_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.AccountVerificationStatus.HYPERWALLET_VERIFICATION_PENDING_SOME_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.AccountVerificationStatus.MULTIPLE_PENDING_NONE_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.AccountVerificationStatus.MULTIPLE_PENDING_SOME_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.AccountVerificationStatus.SINGLE_PENDING_NONE_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.AccountVerificationStatus.SINGLE_PENDING_SOME_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.TaxAccountState.HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_NONE_VERIFIED;
import static com.evdedor.android.utils.TaxAccountsUtils.TaxAccountState.HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_SOME_VERIFIED;

public class TaxAccountsUtils {

    /**
     * Counts accounts into three buckets and reduces the counts to one summary. Unverified
     * accounts take priority: with [unverified, needs Hyperwallet] the result is
     * SINGLE_PENDING_NONE_VERIFIED, because Hyperwallet-pending accounts add nothing to
     * verifiedAccounts. An empty list leaves every count at 0 and returns ALL_VERIFIED.
     */
    public static AccountVerificationStatus getAccountsVerifiedStatus(List<Account> accounts) {
        int unverifiedAccounts = 0, waitingForHyperWalletVerification = 0, verifiedAccounts = 0;
        boolean accountIsPending;

        for (Account account : accounts) {
            // A null account or a null verified flag counts as pending, so no entry can throw
            // here.
            accountIsPending = (account == null || account.getVerified() == null || !account.getVerified());
            if (accountIsPending) {
                unverifiedAccounts++;
            } else if (account.requiresHyperwalletVerification()) {
                waitingForHyperWalletVerification++;
            } else {
                verifiedAccounts++;
            }
        }

        if (unverifiedAccounts != 0) {
            // Example: [unverified, verified, verified] gives unverified 1 and verified 2, so
            // SINGLE_PENDING_SOME_VERIFIED.
            if (unverifiedAccounts == 1) {
                return verifiedAccounts > 0 ? SINGLE_PENDING_SOME_VERIFIED : SINGLE_PENDING_NONE_VERIFIED;
            } else {
                return verifiedAccounts > 0 ? MULTIPLE_PENDING_SOME_VERIFIED : MULTIPLE_PENDING_NONE_VERIFIED;
            }
        } else {
            // Reached only when nothing is unverified. Example: [verified but needs Hyperwallet,
            // verified] gives HYPERWALLET_VERIFICATION_PENDING_SOME_VERIFIED.
            if (waitingForHyperWalletVerification > 0 && verifiedAccounts > 0) {
                return HYPERWALLET_VERIFICATION_PENDING_SOME_VERIFIED;
            } else if (waitingForHyperWalletVerification > 0 && verifiedAccounts == 0) {
                return HYPERWALLET_VERIFICATION_PENDING_NONE_VERIFIED;
            } else {
                return ALL_VERIFIED;
            }
        }
    }

    public enum AccountVerificationStatus {
        SINGLE_PENDING_NONE_VERIFIED,
        MULTIPLE_PENDING_NONE_VERIFIED,
        SINGLE_PENDING_SOME_VERIFIED,
        MULTIPLE_PENDING_SOME_VERIFIED,
        HYPERWALLET_VERIFICATION_PENDING_SOME_VERIFIED,
        HYPERWALLET_VERIFICATION_PENDING_NONE_VERIFIED,
        ALL_VERIFIED
    }

    /**
     * States returned by getTaxAccountState. The Hyperwallet constants are statically imported, so
     * they are returned without the enum prefix.
     */
    public enum TaxAccountState {
        NO_TAX,
        NO_ACCOUNTS,
        TAX_NOT_VERIFIED,
        SINGLE_ACCOUNT_PENDING_NONE_VERIFIED,
        MULTIPLE_ACCOUNTS_PENDING_NONE_VERIFIED,
        SINGLE_ACCOUNT_PENDING_SOME_VERIFIED,
        MULTIPLE_ACCOUNTS_PENDING_SOME_VERIFIED,
        HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_SOME_VERIFIED,
        HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_NONE_VERIFIED,
        TAX_AND_ACCOUNTS_NOT_VERIFIED,
        TAX_REJECTED,
        VERIFIED_NO_FUNDS,
        VERIFIED_FUNDS
    }

    /**
     * Returns the ISO3 code for a country name, or the localized "other" string when the lookup
     * gives an empty code.
     */
    public static String getAnalyticsCountry(String country, @NonNull Context context) {
        String iso3Country = Country.CountryMapHelper.getCountryIso3ByName(country);
        return iso3Country.isEmpty() ? context.getString(R.string.tax_analytics_country_other) : iso3Country;
    }

    /**
     * Returns the first entry that is null, has a null verified flag, or is unverified. A null
     * entry is returned as null, the same value as when no account is pending.
     */
    public static Account getFirstPendingAccount(List<Account> accounts) {
        for (Account account : accounts) {
            if (account == null || account.getVerified() == null || !account.getVerified()) {
                return account;
            }
        }
        return null;
    }

    /**
     * Removes the first cached account whose id matches, comparing by long value rather than Long
     * identity.
     */
    public static void removeCachedAccount(Long accountId, List<Account> cachedAccounts) {
        for (Account account : cachedAccounts) {
            if (account.getId().longValue() == accountId.longValue()) {
                cachedAccounts.remove(account);
                // Leaves the loop right after the removal, so the iterator is never advanced over
                // the list it just changed.
                break;
            }
        }
    }

    /**
     * The checks run in order and the first match wins, so PENDING tax status is handled before
     * any VERIFIED combination. Example: tax VERIFIED with accounts [unverified, verified] gives
     * SINGLE_ACCOUNT_PENDING_SOME_VERIFIED. getAccountsVerifiedStatus is recomputed in each check
     * rather than cached.
     */
    public static TaxAccountState getTaxAccountState(TaxInfo taxInfo, List<Account> accounts, Funds funds) {
        if (taxInfo == null) {
            return TaxAccountState.NO_TAX;
        }

        if (accounts == null || accounts.size() == 0) {
            return TaxAccountState.NO_ACCOUNTS;
        }

        // With tax PENDING, the result splits only on whether every account is fully verified.
        if (taxInfo.getDisplayStatus() == TaxInfo.Status.PENDING && getAccountsVerifiedStatus(accounts) == ALL_VERIFIED) {
            return TaxAccountState.TAX_NOT_VERIFIED;
        }

        if (taxInfo.getDisplayStatus() == TaxInfo.Status.PENDING && getAccountsVerifiedStatus(accounts) != ALL_VERIFIED) {
            return TaxAccountState.TAX_AND_ACCOUNTS_NOT_VERIFIED;
        }

        if (taxInfo.getDisplayStatus() == TaxInfo.Status.VERIFIED && getAccountsVerifiedStatus(accounts) == MULTIPLE_PENDING_NONE_VERIFIED) {
            return TaxAccountState.MULTIPLE_ACCOUNTS_PENDING_NONE_VERIFIED;
        }

        if (taxInfo.getDisplayStatus() == TaxInfo.Status.VERIFIED && getAccountsVerifiedStatus(accounts) == SINGLE_PENDING_NONE_VERIFIED) {
            return TaxAccountState.SINGLE_ACCOUNT_PENDING_NONE_VERIFIED;
        }

        if (taxInfo.getDisplayStatus() == TaxInfo.Status.VERIFIED && getAccountsVerifiedStatus(accounts) == MULTIPLE_PENDING_SOME_VERIFIED) {
            return TaxAccountState.MULTIPLE_ACCOUNTS_PENDING_SOME_VERIFIED;
        }

        if (taxInfo.getDisplayStatus() == TaxInfo.Status.VERIFIED && getAccountsVerifiedStatus(accounts) == SINGLE_PENDING_SOME_VERIFIED) {
            return TaxAccountState.SINGLE_ACCOUNT_PENDING_SOME_VERIFIED;
        }

        if (taxInfo.getDisplayStatus() == TaxInfo.Status.VERIFIED &&
                getAccountsVerifiedStatus(accounts) == HYPERWALLET_VERIFICATION_PENDING_SOME_VERIFIED) {
            return HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_SOME_VERIFIED;
        }

        if (taxInfo.getDisplayStatus() == TaxInfo.Status.VERIFIED &&
                getAccountsVerifiedStatus(accounts) == HYPERWALLET_VERIFICATION_PENDING_NONE_VERIFIED) {
            return HYPERWALLET_ACCOUNT_VERIFICATION_PENDING_NONE_VERIFIED;
        }

        // The funds check below is reached when tax is VERIFIED and all accounts are verified, or
        // when the status is none of PENDING, VERIFIED or REJECTED.
        if (taxInfo.getDisplayStatus() == TaxInfo.Status.REJECTED) {
            return TaxAccountState.TAX_REJECTED;
        }

        // Funds count only when the available amount is strictly above zero. A null or zero amount
        // falls through to VERIFIED_NO_FUNDS.
        if ((funds.getAvailableToWithdraw() != null) && BigDecimal.ZERO.compareTo(funds.getAvailableToWithdraw()) < 0) {
            return TaxAccountState.VERIFIED_FUNDS;
        }

        return TaxAccountState.VERIFIED_NO_FUNDS;
    }

    /**
     * Builds a label from the account type using the application context. Only PPA and GCC types
     * get dedicated strings.
     */
    public static String generateAccountOptionFromAccount(Account account) {
        Context context = EvdeDorApplication.getInstance();
        switch (account.getType()) {
            case PPA:
                return String.format(context.getString(R.string.withdraw_paypal), account.getName());
            case GCC:
                return context.getString(R.string.withdraw_work_market_visa);
            default:
                // Collapses each run of whitespace into one space, so "My\nBank  Acct" becomes "My
                // Bank Acct".
                return account.getName().replaceAll("\\s+", " "); //replace any possible carriage returns
        }
    }

}
