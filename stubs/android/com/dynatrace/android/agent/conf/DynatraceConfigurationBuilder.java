/*
 * Stand-in for com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder (Dynatrace mobile APM
 * agent, not served).
 */
package com.dynatrace.android.agent.conf;

public class DynatraceConfigurationBuilder {

    private final String appId;
    private final String beaconUrl;
    private boolean startupLoadBalancing;
    private boolean crashReporting;

    public DynatraceConfigurationBuilder(String appId, String beaconUrl) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withStartupLoadBalancing(boolean startupLoadBalancing) {
        this.startupLoadBalancing = startupLoadBalancing;
        return this;
    }

    public DynatraceConfigurationBuilder withCrashReporting(boolean crashReporting) {
        this.crashReporting = crashReporting;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(appId, beaconUrl, startupLoadBalancing, crashReporting);
    }
}
