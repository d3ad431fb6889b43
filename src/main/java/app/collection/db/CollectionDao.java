/*
 * Holds the database handle together with the insert adapter, the delete statement and the
 * DnaConverter that the collection Callables reach through their owner field. All of these are
 * fixed at construction.
 */
package app.collection.db;

import com.milerio.animal.aimix.data.local.DB_Impl;

import app.settings.DnaConverter;

public final class CollectionDao {
    public final DB_Impl database;
    public final CollectionInsertAdapter insertAdapter;
    public final CollectionStatement deleteAdapter;
    public final DnaConverter converters;

    public CollectionDao(DB_Impl __db) {
        this.converters = new DnaConverter(3);
        this.database = __db;
        this.insertAdapter = new CollectionInsertAdapter(this, __db);
        this.deleteAdapter = new CollectionStatement(__db, 0);
        new CollectionStatement(__db, 1);
    }
}
