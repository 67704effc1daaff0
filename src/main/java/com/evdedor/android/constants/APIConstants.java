package com.evdedor.android.constants;

import java.math.BigDecimal;

/**
 * com.evdedor.android.constants
 * <p>
 * Constants specific to API server configuration (e.g. pricing configuration)
 */
public class APIConstants {

    /**
     * Kept as BigDecimal so amount comparisons against this minimum are exact.
     */
    public static final BigDecimal AUTO_WITHDRAW_MIN_AMOUNT = BigDecimal.valueOf(30);

    public static final BigDecimal BACKGROUND_CHECK_PRICE = BigDecimal.valueOf(25);
}
