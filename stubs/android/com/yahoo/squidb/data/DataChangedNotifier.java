/*
 * Stand-in for com.yahoo.squidb.data.DataChangedNotifier (SquiDB, not served): told by
 * SquidDatabase about every write to the tables it watches (all tables when none are given);
 * collects notification objects and sends them once the write (or its transaction) is done.
 */
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.SqlTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class DataChangedNotifier<T extends DataChangedNotifier<T>> {

    public enum DBOperation {
        INSERT,
        UPDATE,
        DELETE
    }

    private final List<SqlTable<?>> tables = new ArrayList<>();
    private final Set<T> accumulated = new LinkedHashSet<>();

    public DataChangedNotifier() {
    }

    public DataChangedNotifier(SqlTable<?>... tables) {
        if (tables != null) {
            this.tables.addAll(Arrays.asList(tables));
        }
    }

    /** The watched tables; empty means every table. */
    public List<SqlTable<?>> whichTables() {
        return Collections.unmodifiableList(tables);
    }

    final boolean onDataChanged(SqlTable<?> table, SquidDatabase database, DBOperation operation,
            AbstractModel modelValues, long rowId) {
        synchronized (accumulated) {
            return accumulateNotificationObjects(accumulated, table, database, operation, modelValues, rowId);
        }
    }

    final void flushAccumulatedNotifications(SquidDatabase database, boolean shouldSendNotifications) {
        List<T> toSend;
        synchronized (accumulated) {
            toSend = new ArrayList<>(accumulated);
            accumulated.clear();
        }
        if (shouldSendNotifications) {
            for (T notifyObject : toSend) {
                sendNotification(database, notifyObject);
            }
        }
    }

    protected abstract boolean accumulateNotificationObjects(Set<T> accumulatorSet, SqlTable<?> table,
            SquidDatabase database, DBOperation operation, AbstractModel modelValues, long rowId);

    protected abstract void sendNotification(SquidDatabase database, T notifyObject);
}
