/*
 * Declares an empty public final class with no fields or methods.
 */
package com.evdedor.android.taxpayment.tax;

public final class TaxInfoPreviewActivity$$ExternalSyntheticApiModelOutline1 {}
