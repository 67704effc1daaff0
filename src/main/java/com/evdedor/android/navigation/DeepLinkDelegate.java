/*
 * Wraps the single loader in a list so the library's base delegate can dispatch incoming links
 * through its registry.
 */
package com.evdedor.android.navigation;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
	public DeepLinkDelegate(AppDeepLinkModuleLoader appDeepLinkModuleLoader) {
		super(Arrays.asList(appDeepLinkModuleLoader));
	}
}
