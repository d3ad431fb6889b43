/*
 * Picks one of two delete queries by kind; both take a single parameter, so callers bind index 1
 * and run the statement.
 */
package app.collection.db;

import com.milerio.animal.aimix.data.local.DB_Impl;

import storage.SharedStatement;

/**
 * The DAO's shared delete statements: kind 0 deletes one collection by id (bound at 1), any other
 * kind deletes every collection of one type (bound at 1).
 */
public final class CollectionStatement extends SharedStatement {
    public final int kind;

    public CollectionStatement(DB_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Only kind 0 deletes by id; kind 1 and every other value fall through to the delete by
        // type.
        if (this.kind == 0) {
            return "DELETE FROM `Collection` WHERE `id` = ?";
        }
        return "DELETE FROM `Collection` WHERE `type` = ?";
    }
}
