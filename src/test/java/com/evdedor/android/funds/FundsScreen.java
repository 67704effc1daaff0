package com.evdedor.android.funds;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Signs the seed worker in and opens the Funds tab through the bottom navigation, as a person does. */
public final class FundsScreen {
    private FundsScreen() {
    }

    public static FundsFragment open(AppDriver app) throws Exception {
        Activity tabs = app.signIn("worker@example.com", "Worker123!");
        ((BottomNavigationView) tabs.findViewById(R.id.static_tab_activity_bottom_nav)).setSelectedItemId(R.id.static_tab_funds);
        app.settle();
        return (FundsFragment) ((FragmentActivity) tabs).getSupportFragmentManager().findFragmentById(R.id.container_view);
    }
}
