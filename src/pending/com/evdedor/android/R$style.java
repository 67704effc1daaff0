/*
 * Integer IDs for style and theme resources, used wherever code applies a style by ID.
 */
package com.evdedor.android;

public final class R$style {
    public static int BiometricBottomSheetDialogTheme = 2132082974;
    public static int CircleDialogStyle = 2132082981;
    public static int CompanyActivityToolBarTextSwitcher = 2132082982;
    public static int DatePickerDialogTheme = 2132082987;
    public static int Text_Modal_SemiBold = 2132083230;
}
