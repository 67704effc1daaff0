/*
 * Defines the app's SQLite database through SquidDatabase: the file name, schema version 12, the
 * tables a fresh install creates, and the steps that bring an older schema up to version 12.
 * onUpgrade runs one chain of steps whose results are ANDed into a single success flag. If an
 * upgrade fails or the schema version goes down, the database is rebuilt with recreate() and an
 * analytics event is sent.
 */
package com.evdedor.android.core.database;

import android.content.Context;

import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.yahoo.squidb.android.AndroidOpenHelper;
import com.yahoo.squidb.data.ISQLiteDatabase;
import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.sql.Table;

public class EvdeDorDatabase extends SquidDatabase {

    Context context;

    ISQLiteDatabase db;

    AnalyticsHandler analyticsHandler;

    /**
     * The context must be stored here because createOpenHelper reads it when SquidDatabase builds
     * the Android open helper.
     */
    public EvdeDorDatabase(Context context) {
       this.context = context;
        analyticsHandler = AnalyticsHandler.createAnalyticsHandler(context);
    }

    @Override
    protected ISQLiteOpenHelper createOpenHelper(String name, OpenHelperDelegate delegate, int version) {
        return new AndroidOpenHelper(context, name, delegate, version);
    }

    @Override
    public String getName() {
        // The fixed file name selects which SQLite file is opened, so changing it starts from a
        // different, empty database.
        return "database.db";
    }

    @Override
    protected int getVersion() {
        // Raising this number makes onUpgrade run for existing installs, so each new value needs a
        // matching case in the switch.
        return 12;
    }

    @Override
    protected Table[] getTables() {
        // A fresh install creates only these tables. The upgrade path instead builds the same set
        // step by step.
        return new Table[]{
                AssignmentDatabaseModel.TABLE,
                SavedAssignmentDatabaseModel.TABLE,
                AssignmentsMetaDataByStatusDatabaseModel.TABLE,
                PayDatabaseModel.TABLE,
                LaborCloudPendingInvitedDatabaseModel.TABLE
        };
    }

    @Override
    protected boolean onUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
        boolean success = true;

        // Every case falls through, so an upgrade from version N runs all steps from case N to
        // case 11. With &&, the first failed step skips all later ones.
        switch(oldVersion) {
            case 1:
                success = tryCreateTable(SavedAssignmentDatabaseModel.TABLE);
        /* fall through */
            case 2:
                success = success && tryAddColumn(AssignmentDatabaseModel.IS_DETAILS_CACHED);
        /* fall through */
            case 3:
                // Result is not taken into account
                tryAddColumn(AssignmentDatabaseModel.IS_DETAILS_CACHED);
        /* fall through */
            case 4:
                success = success && tryCreateTable(AssignmentsMetaDataByStatusDatabaseModel.TABLE);
        /* fall through */
            case 5:
                success = success && tryAddColumn(AssignmentDatabaseModel.REQUIREMENTS_JSON);
        /* fall through */
            case 6:
                success = success && tryCreateTable(GroupInvitationDatabaseModel.TABLE);
            /* fall through */
            case 7:
                success = success && tryCreateTable(PayDatabaseModel.TABLE);
            /* fall through */
            case 8:
                // oldVersion < 8 means case 7 just created the pay table with this column already
                // present. Only an upgrade from exactly 8 adds it: from 7 the check is true and
                // the add is skipped.
                success = success && (oldVersion < 8 || tryAddColumn(PayDatabaseModel.EFFECTIVE_DATE));
        /* fall through */
            case 9:
                // Drop the pay table and create it again
                success = success && tryDropTable(PayDatabaseModel.TABLE) && tryCreateTable(PayDatabaseModel.TABLE);
            /* fall through */
            case 10:
                // Replace the group invitation table with the pending invitations table.
                success = success && tryDropTable(GroupInvitationDatabaseModel.TABLE) && tryCreateTable(LaborCloudPendingInvitedDatabaseModel.TABLE);
            /* fall through */
            case 11:
                // For oldVersion 11 this is the only step run.
                success = success && tryDropTable(GroupInvitationDatabaseModel.TABLE) && tryCreateTable(LaborCloudPendingInvitedDatabaseModel.TABLE);
        }

        // A false result reports the upgrade as unsuccessful to SquidDatabase.
        return success;
    }

    @Override
    protected boolean onDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
        // Older schemas are not migrated backwards. The database is rebuilt instead, and true
        // reports the downgrade as handled.
        recreate();
        analyticsHandler.sendDatabaseDowngradeAnalytics();
        return true;
    }

    @Override
    protected void onMigrationFailed(MigrationFailedException failure) {
        recreate();
        analyticsHandler.sendDatabaseMigrationFailedAnalytics();
    }

    @Override
    protected void onTablesCreated(ISQLiteDatabase db) {
        super.onTablesCreated(db);
        // The field is set only when the tables are created, not after an upgrade.
        this.db = db;
    }
}
