/*
 * Gives the Account value type copy-with-one-change methods. Each with method reads the other
 * eighteen values through this object's getters and passes all nineteen, by position, to the
 * AutoValue_Account constructor, with the new value in its own slot. The result is a new Account,
 * and nothing in these methods assigns to the receiver. The argument order in every method must
 * match the constructor's parameter order below. Adding, removing or reordering a field therefore
 * means editing every method and the constructor together, or values land in the wrong slot.
 */
package com.evdedor.android.funds.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abstract and package-private, so it cannot be instantiated directly or named outside this
 * package. Every with method is final, so a subclass cannot change how a copy is assembled.
 */
abstract class $$AutoValue_Account extends $$$AutoValue_Account {
  /**
   * The new id goes in the first of nineteen slots. For example, if account a has id 5 and name
   * "Main", a.withId(7L) returns an account with id 7 and name "Main", and a itself still reports
   * id 5. No null check is made here on the argument.
   */
  @Override
  public final Account withId(Long id) {
    return new AutoValue_Account(
        id,
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The type is the second slot. Every other value, including the ACH and notification fields at
   * the end, is read from this object unchanged.
   */
  @Override
  public final Account withType(Account.Type type) {
    return new AutoValue_Account(
        this.getId(),
        type,
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The name is the third slot. It is passed as given, so an empty or null name is not rejected in
   * this method.
   */
  @Override
  public final Account withName(String name) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        name,
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The country is the fourth slot. Switching country does not clear country-specific fields such
   * as routingNumber or transitBranchNumber. Callers must change those with their own with calls
   * if they no longer apply.
   */
  @Override
  public final Account withCountry(String country) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        country,
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The bank name is the fifth slot. The call is otherwise identical to the neighbouring methods,
   * so a misplaced argument here would silently swap two String fields without a compile error.
   */
  @Override
  public final Account withBankName(String bankName) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        bankName,
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The verified flag is the sixth slot and is a boxed Boolean, so null passes through as a third
   * state distinct from true and false.
   */
  @Override
  public final Account withVerified(Boolean verified) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        verified,
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The account holder is the seventh slot. It sits between two other String parameters, so the
   * compiler cannot catch it being swapped with bankName or accountNumber.
   */
  @Override
  public final Account withAccountHolder(String accountHolder) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        accountHolder,
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The account number is the eighth slot. It is copied by reference as a String, and the value is
   * not formatted or validated here.
   */
  @Override
  public final Account withAccountNumber(String accountNumber) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        accountNumber,
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The routing number is the ninth slot. Chaining works left to right:
   * a.withRoutingNumber("r").withAccountNumber("n") builds two new objects, and the second keeps
   * the routing number set by the first.
   */
  @Override
  public final Account withRoutingNumber(String routingNumber) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        routingNumber,
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The account type is the tenth slot. It is an Account.AccountType, which is separate from the
   * Account.Type passed in the second slot by withType.
   */
  @Override
  public final Account withAccountType(Account.AccountType accountType) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        accountType,
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The transit branch number is the eleventh slot. It is paired with financialInstNumber in the
   * next slot, and the two are set independently by their own with methods.
   */
  @Override
  public final Account withTransitBranchNumber(String transitBranchNumber) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        transitBranchNumber,
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The financial institution number is the twelfth slot. Other values, such as the transit branch
   * number already set, are carried over from this object.
   */
  @Override
  public final Account withFinancialInstNumber(String financialInstNumber) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        financialInstNumber,
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The auto-withdraw flag is the thirteenth slot and is a boxed Boolean that may be null.
   * Changing it leaves autoWithdrawMinimumBalance and autoWithdrawConfig exactly as they were.
   */
  @Override
  public final Account withAutoWithdraw(Boolean autoWithdraw) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        autoWithdraw,
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The minimum balance is the fourteenth slot. The BigDecimal is passed as given, with no
   * rounding or scale change, so 10.50 keeps scale 2.
   */
  @Override
  public final Account withAutoWithdrawMinimumBalance(BigDecimal autoWithdrawMinimumBalance) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        autoWithdrawMinimumBalance,
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The verification status is the fifteenth slot. It is independent of the verified flag in slot
   * six and of the ACH status in slot eighteen. Updating one leaves the others as they were.
   */
  @Override
  public final Account withHyperwalletVerificationStatus(Account.HyperwalletVerificationStatus hyperwalletVerificationStatus) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        hyperwalletVerificationStatus,
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The config object is the sixteenth slot. It is passed by reference, and no copy of it is made
   * here.
   */
  @Override
  public final Account withAutoWithdrawConfig(AutoWithdrawConfig autoWithdrawConfig) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        autoWithdrawConfig,
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The ACH verification type is the seventeenth slot. It is Account.AchVerificationType, unlike
   * the status in the next slot, which is the package-level AchVerificationStatus.
   */
  @Override
  public final Account withAchVerificationType(Account.AchVerificationType achVerificationType) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        achVerificationType,
        this.getAchVerificationStatus(),
        this.getDisplayNotifications());
  }

  /**
   * The ACH verification status is the eighteenth slot. Only this one value differs from the
   * receiver in the returned object.
   */
  @Override
  public final Account withAchVerificationStatus(AchVerificationStatus achVerificationStatus) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        achVerificationStatus,
        this.getDisplayNotifications());
  }

  /**
   * The notification list is the nineteenth and last slot. This method does not copy the caller's
   * list, so the reference passed in is what reaches the constructor.
   */
  @Override
  public final Account withDisplayNotifications(List<DisplayNotifications> displayNotifications) {
    return new AutoValue_Account(
        this.getId(),
        this.getType(),
        this.getName(),
        this.getCountry(),
        this.getBankName(),
        this.getVerified(),
        this.getAccountHolder(),
        this.getAccountNumber(),
        this.getRoutingNumber(),
        this.getAccountType(),
        this.getTransitBranchNumber(),
        this.getFinancialInstNumber(),
        this.getAutoWithdraw(),
        this.getAutoWithdrawMinimumBalance(),
        this.getHyperwalletVerificationStatus(),
        this.getAutoWithdrawConfig(),
        this.getAchVerificationType(),
        this.getAchVerificationStatus(),
        displayNotifications);
  }

  /**
   * Receives the nineteen values in the same order the with methods pass them to
   * AutoValue_Account.
   */
  $$AutoValue_Account(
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
    // Forwards all nineteen values to the superclass in the identical order. Any change to the
    // parameter list must be mirrored here and in the superclass constructor.
    super(
        id,
        type,
        name,
        country,
        bankName,
        verified,
        accountHolder,
        accountNumber,
        routingNumber,
        accountType,
        transitBranchNumber,
        financialInstNumber,
        autoWithdraw,
        autoWithdrawMinimumBalance,
        hyperwalletVerificationStatus,
        autoWithdrawConfig,
        achVerificationType,
        achVerificationStatus,
        displayNotifications);
  }
}
