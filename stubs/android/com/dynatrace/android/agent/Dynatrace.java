/*
 * Stand-in for com.dynatrace.android.agent.Dynatrace (Dynatrace mobile APM agent, not served):
 * takes the start-up, user, error and visit calls and sends nothing.
 */
package com.dynatrace.android.agent;

import android.app.Application;

import com.dynatrace.android.agent.conf.Configuration;

public final class Dynatrace {

    private Dynatrace() {
    }

    public static void startup(Application application, Configuration configuration) {
    }

    public static void identifyUser(String user) {
    }

    public static void reportError(String errorName, int errorCode) {
    }

    public static void endVisit() {
    }
}
