package com.evdedor.android.assignments.commands;

import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.service.EvdeDorService;

public final class FavouriteCommand_MembersInjector {
  public static void injectDbService(FavouriteCommand instance, EvdeDorDatabaseService dbService) {
    instance.dbService = dbService;
  }
  public static void injectEvdeDorService(FavouriteCommand instance, EvdeDorService evdeDorService) {
    instance.evdeDorService = evdeDorService;
  }
}
