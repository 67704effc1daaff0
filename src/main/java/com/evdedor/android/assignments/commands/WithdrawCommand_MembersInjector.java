/*
 * Assigns the service to a WithdrawCommand's package-visible field from within the same package.
 */
package com.evdedor.android.assignments.commands;

import com.evdedor.android.core.service.EvdeDorService;

public final class WithdrawCommand_MembersInjector {
  public static void injectService(WithdrawCommand instance, EvdeDorService service) {
    instance.service = service;
  }
}
