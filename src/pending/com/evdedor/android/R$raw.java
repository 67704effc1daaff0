/*
 * Integer IDs for raw resource files, used when opening raw data.
 */
package com.evdedor.android;

public final class R$raw {
    public static int global_canada_provinces_list = 2131951616;
    public static int global_countries_list = 2131951617;
    public static int global_national_ids = 2131951618;
    public static int global_usa_states_list = 2131951619;
}
