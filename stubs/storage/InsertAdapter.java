// Renamed name of Room's EntityInsertionAdapter: binds an entity on the shared insert statement and
// runs it.
package storage;

import androidx.room.RoomDatabase;

import app.database.SqliteStatementWrapper;

public abstract class InsertAdapter extends SharedStatement {

    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqliteStatementWrapper statement, Object entity);

    public final void insert(Object entity) {
        SqliteStatementWrapper statement = acquire();
        try {
            bind(statement, entity);
            statement.statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
