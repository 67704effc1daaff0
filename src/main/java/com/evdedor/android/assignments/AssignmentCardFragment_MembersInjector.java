/*
 * Static helpers set a fragment's package-visible service and database-service fields, one field
 * per method.
 */
package com.evdedor.android.assignments;

import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.service.EvdeDorService;

public final class AssignmentCardFragment_MembersInjector {
	public static void injectService(AssignmentCardFragment instance, EvdeDorService service) {
		instance.service = service;
	}
	public static void injectDbService(AssignmentCardFragment instance, EvdeDorDatabaseService dbService) {
		instance.dbService = dbService;
	}
}
