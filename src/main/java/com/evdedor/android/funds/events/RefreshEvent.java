/*
 * Carries one integer id that is set once in the constructor; no code here changes it afterwards.
 */
package com.evdedor.android.funds.events;

public class RefreshEvent {

  private int eventId;

  public RefreshEvent(int eventId) {
    this.eventId = eventId;
  }

  public int getEventId() {
    return eventId;
  }
}
