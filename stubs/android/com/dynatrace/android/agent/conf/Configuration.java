/*
 * Stand-in for com.dynatrace.android.agent.conf.Configuration (Dynatrace mobile APM agent, not
 * served): the settings the agent starts with (the stand-in agent uses none).
 */
package com.dynatrace.android.agent.conf;

public final class Configuration {

    Configuration() {
    }
}
