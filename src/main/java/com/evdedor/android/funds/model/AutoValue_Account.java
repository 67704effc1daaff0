/*
 * Makes Account values travel through an Android Parcel. writeToParcel emits fields in a fixed
 * order, and CREATOR reads them back in exactly that order. Most fields are prefixed by an int
 * flag, where 0 means a value follows and 1 means null. The flag is followed by a string, long,
 * int or Serializable payload depending on the field type. The auto-withdraw config and the
 * notification list use the Parcel's own parcelable and list encodings instead of a flag. Adding,
 * removing or reordering a field must be done identically on both sides, or every later field is
 * read misaligned.
 */
package com.evdedor.android.funds.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_Account extends $AutoValue_Account {

    AutoValue_Account(
        Long id,
        Type type,
        String name,
        String country,
        String bankName,
        Boolean verified,
        String accountHolder,
        String accountNumber,
        String routingNumber,
        AccountType accountType,
        String transitBranchNumber,
        String financialInstNumber,
        Boolean autoWithdraw,
        BigDecimal autoWithdrawMinimumBalance,
        HyperwalletVerificationStatus hyperwalletVerificationStatus,
        AutoWithdrawConfig autoWithdrawConfig,
        AchVerificationType achVerificationType,
        AchVerificationStatus achVerificationStatus,
        List<DisplayNotifications> displayNotifications) {

        super(id, type, name, country, bankName, verified, accountHolder, accountNumber, routingNumber,
              accountType, transitBranchNumber, financialInstNumber, autoWithdraw, autoWithdrawMinimumBalance,
              hyperwalletVerificationStatus, autoWithdrawConfig, achVerificationType, achVerificationStatus,
              displayNotifications);
    }

    /**
     * Android uses this static CREATOR field to rebuild instances on the receiving side of a
     * Parcel.
     */
    public static final Parcelable.Creator<AutoValue_Account> CREATOR
            = new Parcelable.Creator<AutoValue_Account>() {
        @Override
        public AutoValue_Account createFromParcel(Parcel in) {
            Boolean verified;
            BigDecimal autoWithdrawMinimumBalance;
            Boolean autoWithdraw;
            HyperwalletVerificationStatus hyperwalletVerificationStatus;
            AchVerificationType achVerificationType;
            AchVerificationStatus achVerificationStatus;
            // Each ternary reads the flag first and only then the payload. An id of 42 is stored
            // as 0 then 42L, while a null id is stored as just 1, and reading 1 skips straight to
            // null.
            Long id = in.readInt() == 0 ? in.readLong() : null;
            // Enum values come back through valueOf on the stored name. A name that no longer
            // matches a constant throws IllegalArgumentException, and the whole parcel read fails.
            Account.Type type = in.readInt() == 0 ? Account.Type.valueOf(in.readString()) : null;
            String name = in.readInt() == 0 ? in.readString() : null;
            String country = in.readInt() == 0 ? in.readString() : null;
            String bankName = in.readInt() == 0 ? in.readString() : null;
            // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. Null,
            // true and false therefore stay distinct.
            if (in.readInt() == 0) {
                verified = in.readInt() == 1;
            } else {
                verified = null;
            }
            String accountHolder = in.readInt() == 0 ? in.readString() : null;
            String accountNumber = in.readInt() == 0 ? in.readString() : null;
            String routingNumber = in.readInt() == 0 ? in.readString() : null;
            AccountType accountType = in.readInt() == 0 ? AccountType.valueOf(in.readString()) : null;
            String transitBranchNumber = in.readInt() == 0 ? in.readString() : null;
            String financialInstNumber = in.readInt() == 0 ? in.readString() : null;
            if (in.readInt() == 0) {
                autoWithdraw = in.readInt() == 1;
            } else {
                autoWithdraw = null;
            }
            if (in.readInt() == 0) {
                // BigDecimal travels as a Java Serializable, which keeps its exact value and
                // scale.
                autoWithdrawMinimumBalance = (BigDecimal) in.readSerializable();
            } else {
                autoWithdrawMinimumBalance = null;
            }
            if (in.readInt() == 0) {
                hyperwalletVerificationStatus = HyperwalletVerificationStatus.valueOf(in.readString());
            } else {
                hyperwalletVerificationStatus = null;
            }
            // There is no flag before this field, because writeParcelable records null itself. The
            // read must stay between hyperwalletVerificationStatus and achVerificationType to
            // match writeToParcel.
            AutoWithdrawConfig autoWithdrawConfig = in.readParcelable(Account.class.getClassLoader());
            if (in.readInt() == 0) {
                achVerificationType = AchVerificationType.valueOf(in.readString());
            } else {
                achVerificationType = null;
            }
            if (in.readInt() == 0) {
                achVerificationStatus = AchVerificationStatus.valueOf(in.readString());
            } else {
                achVerificationStatus = null;
            }

            // The list is read with Account's class loader so that its DisplayNotifications
            // elements can be resolved when they are restored.
            List<DisplayNotifications> displayNotifications = in.readArrayList(Account.class.getClassLoader());
            // The constructor takes routingNumber before accountType, unlike the builder, so
            // arguments here must follow the constructor's own order.
            AutoValue_Account account = new AutoValue_Account(id, type, name, country, bankName, verified, accountHolder,
                    accountNumber, routingNumber, accountType, transitBranchNumber, financialInstNumber, autoWithdraw,
                    autoWithdrawMinimumBalance, hyperwalletVerificationStatus, autoWithdrawConfig, achVerificationType,
                    achVerificationStatus, displayNotifications);
            return account;
        }

        @Override
        public AutoValue_Account[] newArray(int size) {
            return new AutoValue_Account[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the contract that createFromParcel reads against, field by field,
        // starting with id and ending with the notification list.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getId());
        }
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType().name());
        }
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getCountry() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCountry());
        }
        if (getBankName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBankName());
        }
        if (getVerified() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getVerified() ? 1 : 0);
        }
        if (getAccountHolder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAccountHolder());
        }
        if (getAccountNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAccountNumber());
        }
        if (getRoutingNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRoutingNumber());
        }
        if (getAccountType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAccountType().name());
        }
        if (getTransitBranchNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTransitBranchNumber());
        }
        if (getFinancialInstNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFinancialInstNumber());
        }
        if (getAutoWithdraw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getAutoWithdraw() ? 1 : 0);
        }
        if (getAutoWithdrawMinimumBalance() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getAutoWithdrawMinimumBalance());
        }
        if (getHyperwalletVerificationStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getHyperwalletVerificationStatus().name());
        }
        // Written without a presence flag, because writeParcelable encodes a null value on its own
        // and readParcelable returns null for it.
        dest.writeParcelable(getAutoWithdrawConfig(), flags);
        if (getAchVerificationType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAchVerificationType().name());
        }
        if (getAchVerificationStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAchVerificationStatus().name());
        }
        // writeList writes its own length, with -1 for a null list, so readArrayList on the other
        // side gets null back.
        dest.writeList(getDisplayNotifications());
    }
}
