/*
 * Immutable event that pairs an int event id with a boxed account id, which may be null.
 */
package com.evdedor.android.taxpayment.events;

public class AccountEvent {

	private int eventId;
	private Long accountId;

	public AccountEvent(int eventId, Long accountId) {
		this.eventId = eventId;
		this.accountId = accountId;
	}

	public int getEventId() {
		return eventId;
	}

	public Long getAccountId() {
		return accountId;
	}
}
