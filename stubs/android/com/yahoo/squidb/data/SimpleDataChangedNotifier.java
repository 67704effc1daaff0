/*
 * Stand-in for com.yahoo.squidb.data.SimpleDataChangedNotifier (SquiDB, not served): calls
 * onDataChanged once per write (or transaction) touching the watched tables.
 */
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.SqlTable;

import java.util.Set;

public abstract class SimpleDataChangedNotifier extends DataChangedNotifier<SimpleDataChangedNotifier> {

    public SimpleDataChangedNotifier() {
        super();
    }

    public SimpleDataChangedNotifier(SqlTable<?>... tables) {
        super(tables);
    }

    @Override
    protected final boolean accumulateNotificationObjects(Set<SimpleDataChangedNotifier> accumulatorSet,
            SqlTable<?> table, SquidDatabase database, DBOperation operation, AbstractModel modelValues, long rowId) {
        return accumulatorSet.add(this);
    }

    @Override
    protected final void sendNotification(SquidDatabase database, SimpleDataChangedNotifier notifyObject) {
        onDataChanged();
    }

    protected abstract void onDataChanged();
}
