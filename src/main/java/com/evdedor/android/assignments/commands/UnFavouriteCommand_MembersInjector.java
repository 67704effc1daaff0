/*
 * Assigns the database service to a command's package-visible field, so it must share that class's
 * package.
 */
package com.evdedor.android.assignments.commands;

import com.evdedor.android.core.database.EvdeDorDatabaseService;

public final class UnFavouriteCommand_MembersInjector {
  public static void injectDbService(UnFavouriteCommand instance, EvdeDorDatabaseService dbService) {
    instance.dbService = dbService;
  }
}
