/*
 * Binds the database and the service built on it, each once per component; the service receives
 * the same singleton database, so both share one instance.
 */
package com.evdedor.android.core.modules

import android.content.Context

import com.evdedor.android.core.database.EvdeDorDatabase
import com.evdedor.android.core.database.EvdeDorDatabaseService

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataModule {

    /**
     * Provides a EvdeDorDatabase
     */
    @Provides
    @Singleton
    fun providesDatabase(context: Context): EvdeDorDatabase = EvdeDorDatabase(context)

    /**
     * Provides a EvdeDorDatabaseService
     */
    @Provides
    @Singleton
    fun providesDatabaseService(db: EvdeDorDatabase): EvdeDorDatabaseService =
        EvdeDorDatabaseService(db)
}
