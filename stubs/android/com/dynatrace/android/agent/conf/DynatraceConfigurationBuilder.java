/*
 * Stand-in for com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder (Dynatrace mobile APM
 * agent, not served): takes the settings and builds a Configuration (the stand-in agent uses none).
 */
package com.dynatrace.android.agent.conf;

public class DynatraceConfigurationBuilder {

    public DynatraceConfigurationBuilder(String appId, String beaconUrl) {
    }

    public DynatraceConfigurationBuilder withStartupLoadBalancing(boolean startupLoadBalancing) {
        return this;
    }

    public DynatraceConfigurationBuilder withCrashReporting(boolean crashReporting) {
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration();
    }
}
