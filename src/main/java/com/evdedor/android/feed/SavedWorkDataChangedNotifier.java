package com.evdedor.android.feed;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.DataChangedNotifier;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.sql.SqlTable;

import java.util.Set;

/**
 * Notifier for the saved assignments table. It keeps the last
 *  operation and model id and passes them on to
 *  onDataChanged(...) when the notification is sent.
 */
public abstract class SavedWorkDataChangedNotifier extends DataChangedNotifier<SavedWorkDataChangedNotifier> {
    DBOperation operation;
    long assignmentId;

    public SavedWorkDataChangedNotifier() {
        super();
    }

    public SavedWorkDataChangedNotifier(SqlTable<?>... tables) {
        super(tables);
    }

    @Override
    protected final boolean accumulateNotificationObjects(
            Set<SavedWorkDataChangedNotifier> out, SqlTable<?> table, SquidDatabase db, DBOperation operation, AbstractModel model, long modelId) {
        // Only the last operation and id are kept. out is a set holding this same instance, so
        // several changes before one send collapse into the last one.
        this.operation = operation;
        this.assignmentId = modelId;
        return out.add(this);
    }

    @Override
    protected final void sendNotification(SquidDatabase db, SavedWorkDataChangedNotifier proxy) {
        // proxy is this same instance, as added in accumulateNotificationObjects.
        proxy.onDataChanged(proxy.operation, proxy.assignmentId);
    }

    protected abstract void onDataChanged(DBOperation operation, long assignmentId);
}
