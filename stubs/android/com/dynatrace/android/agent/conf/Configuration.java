/*
 * Stand-in for com.dynatrace.android.agent.conf.Configuration (Dynatrace mobile APM agent, not
 * served): the settings the agent starts with.
 */
package com.dynatrace.android.agent.conf;

public final class Configuration {

    public final String appId;
    public final String beaconUrl;
    public final boolean startupLoadBalancing;
    public final boolean crashReporting;

    Configuration(String appId, String beaconUrl, boolean startupLoadBalancing, boolean crashReporting) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
        this.startupLoadBalancing = startupLoadBalancing;
        this.crashReporting = crashReporting;
    }
}
