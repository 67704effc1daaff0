/*
 * Integer IDs for XML resources, referred to by name from code.
 */
package com.evdedor.android;

public final class R$xml {
    public static int app_settings = 2132213760;
    public static int biometrics_settings = 2132213762;
    public static int remote_config_defaults = 2132213766;
}
