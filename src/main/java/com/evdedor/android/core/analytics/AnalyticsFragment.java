package com.evdedor.android.core.analytics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdedor.android.EvdeDorApplication;

/**
 * This class helps to avoid boilerplate code
 * for analytics in every Fragment
 */
public class AnalyticsFragment extends Fragment{

    private AnalyticsHandler analyticsHandler;

    /**
     * The handler exists only after onCreate, so getAnalyticsHandler returns null before then. It
     * is built from the application context, not the fragment's activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance().getApplicationContext());
    }

    /**
     * Call this method to get the analytics handler
     * for this particular fragment
     * @return the analytics handler created in onCreate
     */
    public AnalyticsHandler getAnalyticsHandler() {
        return analyticsHandler;
    }

}
