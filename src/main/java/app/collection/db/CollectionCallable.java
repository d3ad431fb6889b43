/*
 * Runs one of three collection database operations as a Callable, with owner holding the
 * CollectionDao and argument holding either a Collection or a Query depending on kind. Kinds 0 and
 * 1 write inside a transaction and return VoidResult.INSTANCE, while any other kind runs the query
 * and returns a Boolean. Finalization releases the Query only when kind is 2.
 */
package app.collection.db;

import app.database.SqliteStatementWrapper;

import android.database.Cursor;

import com.milerio.animal.aimix.data.local.entity.Collection;

import common.VoidResult;

import java.util.concurrent.Callable;

import storage.Database;
import storage.Query;
import storage.SharedStatement;

public final class CollectionCallable implements Callable {
    // 0 inserts a collection, 1 deletes it by id, any other value reads a boolean from a query
    public final int kind;
    public final Object owner;
    /**
     * Cast by kind: a Collection for 0 and 1, a Query otherwise, so a mismatched type fails with
     * ClassCastException inside call.
     */
    public final Object argument;

    public CollectionCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CollectionDao collectionDao = (CollectionDao) this.owner;
                Database database = collectionDao.database;
                // endTransaction in finally commits only if setTransactionSuccessful was reached,
                // so an insert that throws is rolled back.
                database.beginTransaction();
                try {
                    collectionDao.insertAdapter.insert((Collection) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return VoidResult.INSTANCE;
            case 1:
                CollectionDao collectionDao2 = (CollectionDao) this.owner;
                Database database2 = collectionDao2.database;
                database2.beginTransaction();
                try {
                    SharedStatement statement = collectionDao2.deleteAdapter;
                    Collection collection = (Collection) this.argument;
                    // The shared delete statement is borrowed here and always handed back in
                    // finally, even when the update throws.
                    SqliteStatementWrapper sqliteStatementWrapperA = statement.acquire();
                    try {
                        // Only the id is bound, so the delete matches the row by id whatever the
                        // other fields hold.
                        sqliteStatementWrapperA.bindLong(1, collection.getId());
                        sqliteStatementWrapperA.executeUpdateDelete();
                    } finally {
                        statement.release(sqliteStatementWrapperA);
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return VoidResult.INSTANCE;
            default:
                Cursor cursorM = ((CollectionDao) this.owner).database.query((Query) this.argument, null);
                try {
                    // True only when a first row exists and its first column is nonzero, so an
                    // empty result gives false and a first-column value of 3 gives true.
                    return Boolean.valueOf(cursorM.moveToFirst() && cursorM.getInt(0) != 0);
                } finally {
                    cursorM.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // The default branch of call closes its cursor but leaves the Query in place, so for kind
        // 2 the Query is released only when this object is finalized.
        switch (this.kind) {
            case 2:
                ((Query) this.argument).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
