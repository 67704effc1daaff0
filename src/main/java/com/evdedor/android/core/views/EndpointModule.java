/*
 * Debug drawer module that holds a fixed list of endpoint names.
 */
package com.evdedor.android.core.views;

import io.palaima.debugdrawer.base.DebugModule;

public class EndpointModule implements DebugModule {

	private static final String[] ENDPOINTS = new String[]{"prod", "FIT", "DIT", "staging", "Api", "custom", "SC-Production"};

}
