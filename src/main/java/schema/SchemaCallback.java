/*
 * Room open-helper delegate for schema version 1. createAllTables builds the Collection table and
 * records the schema identity hash, and dropAllTables removes the table. The create and open hooks
 * forward to DB_Impl so its registered callbacks run.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.milerio.animal.aimix.data.local.DB_Impl;

/**
 * The open-helper delegate of DB (version 1): creates and drops the "Collection" table, whose
 * columns are those of the entity Collection and of CollectionInsertAdapter's INSERT, and passes
 * create/open to the database.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    private final DB_Impl database;

    public SchemaCallback(DB_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless. Every column is NOT NULL, so each insert
        // must supply all eight values besides id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Collection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `img_couple` TEXT NOT NULL, `video` TEXT NOT NULL, `dna1` TEXT NOT NULL, `dna2` TEXT NOT NULL, `type` TEXT NOT NULL, `path_video` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row, and Room compares this stored hash with its own when the
        // database opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdbfb3f2fe7fe36b383a8ae009a141ca')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Collection`");
        // Called after the drop, so the destructive-migration callbacks see the emptied schema.
        database.dispatchDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.dispatchCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.dispatchOpen(db);
    }
}
