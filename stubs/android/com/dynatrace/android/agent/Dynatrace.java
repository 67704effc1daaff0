/*
 * Stand-in for com.dynatrace.android.agent.Dynatrace (Dynatrace mobile APM agent, not served):
 * records start-up, user, errors and visits in memory; sends nothing.
 */
package com.dynatrace.android.agent;

import android.app.Application;

import com.dynatrace.android.agent.conf.Configuration;

import java.util.ArrayList;
import java.util.List;

public final class Dynatrace {

    /** An error reported with reportError */
    public static final class ReportedError {
        public final String name;
        public final int code;
        public final String user;

        ReportedError(String name, int code, String user) {
            this.name = name;
            this.code = code;
            this.user = user;
        }
    }

    private static Configuration configuration;
    private static String user;
    private static int visits;
    private static final List<ReportedError> errors = new ArrayList<>();

    private Dynatrace() {
    }

    public static synchronized void startup(Application application, Configuration configuration) {
        Dynatrace.configuration = configuration;
        visits = 1;
    }

    public static synchronized void identifyUser(String user) {
        Dynatrace.user = user;
    }

    public static synchronized void reportError(String errorName, int errorCode) {
        errors.add(new ReportedError(errorName, errorCode, user));
    }

    /** Ends the current visit; the next actions belong to a new, anonymous visit. */
    public static synchronized void endVisit() {
        user = null;
        if (configuration != null) {
            visits++;
        }
    }

    public static synchronized Configuration getConfiguration() {
        return configuration;
    }

    public static synchronized String getUser() {
        return user;
    }

    public static synchronized int getVisitCount() {
        return visits;
    }

    public static synchronized List<ReportedError> getReportedErrors() {
        return new ArrayList<>(errors);
    }
}
