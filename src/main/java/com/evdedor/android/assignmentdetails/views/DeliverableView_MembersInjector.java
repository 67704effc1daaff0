/*
 * Sets a view's package-visible rxBus field from code outside the view.
 */
package com.evdedor.android.assignmentdetails.views;

import com.evdedor.android.core.RxBus;

public final class DeliverableView_MembersInjector {
	public static void injectRxBus(DeliverableView instance, RxBus rxBus) {
		instance.rxBus = rxBus;
	}
}
