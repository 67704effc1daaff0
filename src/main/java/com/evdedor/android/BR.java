package com.evdedor.android;

/**
 * Binding ids of the layout variables, in alphabetical order after _all (0). The BindingImpl
 * classes use these numbers in setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int clickListener = 2;

  public static final int deliverable = 3;

  public static final int errorResponse = 4;

  public static final int insuranceData = 5;

  public static final int laborCloudDetailsViewState = 6;

  public static final int laborCloudProgressState = 7;

  public static final int recruitingCampaignCompleteStatus = 8;

  public static final int recruitingCampaignCompleteViewState = 9;

  public static final int recruitingCampaignState = 10;

  public static final int requirement = 11;

  public static final int requirementViewState = 12;

  public static final int taxPaymentDetailsViewState = 13;

  public static final int taxPaymentProgressState = 14;
}
