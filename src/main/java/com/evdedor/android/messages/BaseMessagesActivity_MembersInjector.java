/*
 * Sets the service field of a BaseMessagesActivity, which it later uses to fetch and post.
 */
package com.evdedor.android.messages;

import com.evdedor.android.core.service.EvdeDorService;

public final class BaseMessagesActivity_MembersInjector {
	public static void injectService(final BaseMessagesActivity instance, final EvdeDorService service) {
		instance.service = service;
	}
}
