/*
 * Sets an ApplyCommand's package-private service field directly to the given service instance.
 */
package com.evdedor.android.assignments.commands;

import com.evdedor.android.core.service.EvdeDorService;

public final class ApplyCommand_MembersInjector {
  public static void injectService(ApplyCommand instance, EvdeDorService service) {
    instance.service = service;
  }
}
