package com.evdedor.android.assignments.commands;

import com.evdedor.android.core.service.EvdeDorService;

public final class DeclineCommand_MembersInjector {
  public static void injectService(DeclineCommand instance, EvdeDorService service) {
    instance.service = service;
  }
}
