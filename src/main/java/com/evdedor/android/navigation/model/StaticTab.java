/*
 * Immutable holder pairing an icon, a Fragment and a content-description value, all fixed at
 * construction and exposed through getters.
 */
package com.evdedor.android.navigation.model;

import androidx.fragment.app.Fragment;

public class StaticTab {

    private final Integer icon;

    private final Fragment fragment;

    private final int contentDescription;

    public StaticTab(Integer icon, Fragment fragment, int contentDescription) {
        this.icon = icon;
        this.fragment = fragment;
        this.contentDescription = contentDescription;
    }

    /**
     * The stored Integer is unboxed to int here, so icon must be non-null by the time this is
     * called.
     */
    public int getIcon() {
        return icon;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getContentDescription() {
        return contentDescription;
    }
}
