/*
 * Holds one account's nineteen properties in final fields, gives them field-wise equals, hashCode
 * and toString, and supplies a Builder that collects the same properties through chained setters.
 * Callers fill the Builder, then call build, which passes every collected value in declaration
 * order to the AutoValue_Account constructor. The getters return the stored fields unchanged, and
 * equals, hashCode and toString all walk the same nineteen properties in that same order. Every
 * property is a reference type, so any of them may be null, and nothing here checks for null.
 */
package com.evdedor.android.funds.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * The class is abstract, so instances come from subclasses such as the AutoValue_Account that
 * Builder.build creates.
 */
abstract class $$$AutoValue_Account extends Account {

  /**
   * The id is a boxed Long, so an unset id is null, and equals compares ids by value through
   * Long.equals rather than by identity.
   */
  private final Long id;

  private final Account.Type type;

  private final String name;

  private final String country;

  private final String bankName;

  /**
   * As a boxed Boolean this holds three states: true, false or null. Equals treats null and false
   * as different.
   */
  private final Boolean verified;

  private final String accountHolder;

  private final String accountNumber;

  private final String routingNumber;

  private final Account.AccountType accountType;

  private final String transitBranchNumber;

  private final String financialInstNumber;

  private final Boolean autoWithdraw;

  /**
   * BigDecimal.equals also compares scale, so a minimum balance of 10.0 is not equal to one of
   * 10.00, and two accounts that differ only that way are not equal.
   */
  private final BigDecimal autoWithdrawMinimumBalance;

  private final Account.HyperwalletVerificationStatus hyperwalletVerificationStatus;

  private final AutoWithdrawConfig autoWithdrawConfig;

  private final Account.AchVerificationType achVerificationType;

  private final AchVerificationStatus achVerificationStatus;

  /**
   * This constructor stores the list reference it is given and does not copy it. Later changes to
   * that list show through getDisplayNotifications and change the results of equals and hashCode.
   */
  private final List<DisplayNotifications> displayNotifications;

  /**
   * Each argument is assigned as given, with no checks. Eight parameters are Strings, so they are
   * matched only by position; a caller that swaps two of them, such as accountNumber and
   * routingNumber, still compiles but stores each value under the wrong property.
   */
  $$$AutoValue_Account(
      Long id,
      Account.Type type,
      String name,
      String country,
      String bankName,
      Boolean verified,
      String accountHolder,
      String accountNumber,
      String routingNumber,
      Account.AccountType accountType,
      String transitBranchNumber,
      String financialInstNumber,
      Boolean autoWithdraw,
      BigDecimal autoWithdrawMinimumBalance,
      Account.HyperwalletVerificationStatus hyperwalletVerificationStatus,
      AutoWithdrawConfig autoWithdrawConfig,
      Account.AchVerificationType achVerificationType,
      AchVerificationStatus achVerificationStatus,
      List<DisplayNotifications> displayNotifications) {
    this.id = id;
    this.type = type;
    this.name = name;
    this.country = country;
    this.bankName = bankName;
    this.verified = verified;
    this.accountHolder = accountHolder;
    this.accountNumber = accountNumber;
    this.routingNumber = routingNumber;
    this.accountType = accountType;
    this.transitBranchNumber = transitBranchNumber;
    this.financialInstNumber = financialInstNumber;
    this.autoWithdraw = autoWithdraw;
    this.autoWithdrawMinimumBalance = autoWithdrawMinimumBalance;
    this.hyperwalletVerificationStatus = hyperwalletVerificationStatus;
    this.autoWithdrawConfig = autoWithdrawConfig;
    this.achVerificationType = achVerificationType;
    this.achVerificationStatus = achVerificationStatus;
    this.displayNotifications = displayNotifications;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public Account.Type getType() {
    return type;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getBankName() {
    return bankName;
  }

  @Override
  public Boolean getVerified() {
    return verified;
  }

  @Override
  public String getAccountHolder() {
    return accountHolder;
  }

  @Override
  public String getAccountNumber() {
    return accountNumber;
  }

  @Override
  public String getRoutingNumber() {
    return routingNumber;
  }

  @Override
  public Account.AccountType getAccountType() {
    return accountType;
  }

  @Override
  public String getTransitBranchNumber() {
    return transitBranchNumber;
  }

  @Override
  public String getFinancialInstNumber() {
    return financialInstNumber;
  }

  @Override
  public Boolean getAutoWithdraw() {
    return autoWithdraw;
  }

  @Override
  public BigDecimal getAutoWithdrawMinimumBalance() {
    return autoWithdrawMinimumBalance;
  }

  @Override
  public Account.HyperwalletVerificationStatus getHyperwalletVerificationStatus() {
    return hyperwalletVerificationStatus;
  }

  @Override
  public AutoWithdrawConfig getAutoWithdrawConfig() {
    return autoWithdrawConfig;
  }

  @Override
  public Account.AchVerificationType getAchVerificationType() {
    return achVerificationType;
  }

  @Override
  public AchVerificationStatus getAchVerificationStatus() {
    return achVerificationStatus;
  }

  @Override
  public List<DisplayNotifications> getDisplayNotifications() {
    return displayNotifications;
  }

  @Override
  public String toString() {
    return "Account{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "country=" + country + ", "
        + "bankName=" + bankName + ", "
        + "verified=" + verified + ", "
        + "accountHolder=" + accountHolder + ", "
        + "accountNumber=" + accountNumber + ", "
        + "routingNumber=" + routingNumber + ", "
        + "accountType=" + accountType + ", "
        + "transitBranchNumber=" + transitBranchNumber + ", "
        + "financialInstNumber=" + financialInstNumber + ", "
        + "autoWithdraw=" + autoWithdraw + ", "
        + "autoWithdrawMinimumBalance=" + autoWithdrawMinimumBalance + ", "
        + "hyperwalletVerificationStatus=" + hyperwalletVerificationStatus + ", "
        + "autoWithdrawConfig=" + autoWithdrawConfig + ", "
        + "achVerificationType=" + achVerificationType + ", "
        + "achVerificationStatus=" + achVerificationStatus + ", "
        + "displayNotifications=" + displayNotifications
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test accepts any Account, not only this class. Because instanceof is false for null,
    // equals(null) returns false.
    if (o instanceof Account) {
      Account that = (Account) o;
      // Each property matches when both sides are null, or when this side's equals accepts the
      // other side's value. The other side is read through its getters, so an Account with
      // different fields but matching getters still compares equal. The && chain stops at the
      // first mismatch.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
          && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
          && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
          && ((this.bankName == null) ? (that.getBankName() == null) : this.bankName.equals(that.getBankName()))
          && ((this.verified == null) ? (that.getVerified() == null) : this.verified.equals(that.getVerified()))
          && ((this.accountHolder == null) ? (that.getAccountHolder() == null) : this.accountHolder.equals(that.getAccountHolder()))
          && ((this.accountNumber == null) ? (that.getAccountNumber() == null) : this.accountNumber.equals(that.getAccountNumber()))
          && ((this.routingNumber == null) ? (that.getRoutingNumber() == null) : this.routingNumber.equals(that.getRoutingNumber()))
          && ((this.accountType == null) ? (that.getAccountType() == null) : this.accountType.equals(that.getAccountType()))
          && ((this.transitBranchNumber == null) ? (that.getTransitBranchNumber() == null) : this.transitBranchNumber.equals(that.getTransitBranchNumber()))
          && ((this.financialInstNumber == null) ? (that.getFinancialInstNumber() == null) : this.financialInstNumber.equals(that.getFinancialInstNumber()))
          && ((this.autoWithdraw == null) ? (that.getAutoWithdraw() == null) : this.autoWithdraw.equals(that.getAutoWithdraw()))
          && ((this.autoWithdrawMinimumBalance == null) ? (that.getAutoWithdrawMinimumBalance() == null) : this.autoWithdrawMinimumBalance.equals(that.getAutoWithdrawMinimumBalance()))
          && ((this.hyperwalletVerificationStatus == null) ? (that.getHyperwalletVerificationStatus() == null) : this.hyperwalletVerificationStatus.equals(that.getHyperwalletVerificationStatus()))
          && ((this.autoWithdrawConfig == null) ? (that.getAutoWithdrawConfig() == null) : this.autoWithdrawConfig.equals(that.getAutoWithdrawConfig()))
          && ((this.achVerificationType == null) ? (that.getAchVerificationType() == null) : this.achVerificationType.equals(that.getAchVerificationType()))
          && ((this.achVerificationStatus == null) ? (that.getAchVerificationStatus() == null) : this.achVerificationStatus.equals(that.getAchVerificationStatus()))
          && ((this.displayNotifications == null) ? (that.getDisplayNotifications() == null) : this.displayNotifications.equals(that.getDisplayNotifications()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Worked example: h starts at 1 and becomes 1000003 (0xF4243). For id = 5L, Long.hashCode
    // gives 5, and 0xF4243 XOR 5 = 0xF4246, which is 1000006, before the next multiply.
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (bankName == null) ? 0 : this.bankName.hashCode();
    h *= 1000003;
    h ^= (verified == null) ? 0 : this.verified.hashCode();
    h *= 1000003;
    h ^= (accountHolder == null) ? 0 : this.accountHolder.hashCode();
    h *= 1000003;
    h ^= (accountNumber == null) ? 0 : this.accountNumber.hashCode();
    h *= 1000003;
    h ^= (routingNumber == null) ? 0 : this.routingNumber.hashCode();
    h *= 1000003;
    h ^= (accountType == null) ? 0 : this.accountType.hashCode();
    h *= 1000003;
    h ^= (transitBranchNumber == null) ? 0 : this.transitBranchNumber.hashCode();
    h *= 1000003;
    h ^= (financialInstNumber == null) ? 0 : this.financialInstNumber.hashCode();
    h *= 1000003;
    h ^= (autoWithdraw == null) ? 0 : this.autoWithdraw.hashCode();
    h *= 1000003;
    h ^= (autoWithdrawMinimumBalance == null) ? 0 : this.autoWithdrawMinimumBalance.hashCode();
    h *= 1000003;
    h ^= (hyperwalletVerificationStatus == null) ? 0 : this.hyperwalletVerificationStatus.hashCode();
    h *= 1000003;
    h ^= (autoWithdrawConfig == null) ? 0 : this.autoWithdrawConfig.hashCode();
    h *= 1000003;
    h ^= (achVerificationType == null) ? 0 : this.achVerificationType.hashCode();
    h *= 1000003;
    h ^= (achVerificationStatus == null) ? 0 : this.achVerificationStatus.hashCode();
    h *= 1000003;
    h ^= (displayNotifications == null) ? 0 : this.displayNotifications.hashCode();
    return h;
  }

  /**
   * A mutable collector for all nineteen properties; each setter overwrites the value and returns
   * this so that calls can be chained. No setter validates its input, and any property that is
   * never set stays null in the built account.
   */
  static final class Builder extends Account.Builder {
    private Long id;
    private Account.Type type;
    private String name;
    private String country;
    private String bankName;
    private Boolean verified;
    private String accountHolder;
    private String accountNumber;
    private String routingNumber;
    private Account.AccountType accountType;
    private String transitBranchNumber;
    private String financialInstNumber;
    private Boolean autoWithdraw;
    private BigDecimal autoWithdrawMinimumBalance;
    private Account.HyperwalletVerificationStatus hyperwalletVerificationStatus;
    private AutoWithdrawConfig autoWithdrawConfig;
    private Account.AchVerificationType achVerificationType;
    private AchVerificationStatus achVerificationStatus;
    private List<DisplayNotifications> displayNotifications;
    /**
     * Every field starts as null, so a Builder on which build is called at once yields an account
     * whose properties are all null.
     */
    Builder() {
    }
    @Override
    public Account.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public Account.Builder type(Account.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public Account.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Account.Builder country(String country) {
      this.country = country;
      return this;
    }
    @Override
    public Account.Builder bankName(String bankName) {
      this.bankName = bankName;
      return this;
    }
    @Override
    public Account.Builder verified(Boolean verified) {
      this.verified = verified;
      return this;
    }
    @Override
    public Account.Builder accountHolder(String accountHolder) {
      this.accountHolder = accountHolder;
      return this;
    }
    @Override
    public Account.Builder accountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
      return this;
    }
    @Override
    public Account.Builder routingNumber(String routingNumber) {
      this.routingNumber = routingNumber;
      return this;
    }
    @Override
    public Account.Builder accountType(Account.AccountType accountType) {
      this.accountType = accountType;
      return this;
    }
    @Override
    public Account.Builder transitBranchNumber(String transitBranchNumber) {
      this.transitBranchNumber = transitBranchNumber;
      return this;
    }
    @Override
    public Account.Builder financialInstNumber(String financialInstNumber) {
      this.financialInstNumber = financialInstNumber;
      return this;
    }
    @Override
    public Account.Builder autoWithdraw(Boolean autoWithdraw) {
      this.autoWithdraw = autoWithdraw;
      return this;
    }
    @Override
    public Account.Builder autoWithdrawMinimumBalance(BigDecimal autoWithdrawMinimumBalance) {
      this.autoWithdrawMinimumBalance = autoWithdrawMinimumBalance;
      return this;
    }
    @Override
    public Account.Builder hyperwalletVerificationStatus(Account.HyperwalletVerificationStatus hyperwalletVerificationStatus) {
      this.hyperwalletVerificationStatus = hyperwalletVerificationStatus;
      return this;
    }
    @Override
    public Account.Builder autoWithdrawConfig(AutoWithdrawConfig autoWithdrawConfig) {
      this.autoWithdrawConfig = autoWithdrawConfig;
      return this;
    }
    @Override
    public Account.Builder achVerificationType(Account.AchVerificationType achVerificationType) {
      this.achVerificationType = achVerificationType;
      return this;
    }
    @Override
    public Account.Builder achVerificationStatus(AchVerificationStatus achVerificationStatus) {
      this.achVerificationStatus = achVerificationStatus;
      return this;
    }
    @Override
    public Account.Builder displayNotifications(List<DisplayNotifications> displayNotifications) {
      this.displayNotifications = displayNotifications;
      return this;
    }
    @Override
    public Account build() {
      // The arguments follow field declaration order. That order must match the AutoValue_Account
      // constructor parameters, because same-typed arguments that are swapped still compile.
      return new AutoValue_Account(
          this.id,
          this.type,
          this.name,
          this.country,
          this.bankName,
          this.verified,
          this.accountHolder,
          this.accountNumber,
          this.routingNumber,
          this.accountType,
          this.transitBranchNumber,
          this.financialInstNumber,
          this.autoWithdraw,
          this.autoWithdrawMinimumBalance,
          this.hyperwalletVerificationStatus,
          this.autoWithdrawConfig,
          this.achVerificationType,
          this.achVerificationStatus,
          this.displayNotifications);
    }
  }

}
