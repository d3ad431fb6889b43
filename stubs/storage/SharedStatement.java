// Renamed name of Room's SharedSQLiteStatement: one statement shared between calls, compiled on
// Room's open database. Its statements are the app's SqliteStatementWrapper (androidx.sqlite's
// FrameworkSQLiteStatement) over the platform statement of that database.
package storage;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import app.database.SqliteStatementWrapper;

public abstract class SharedStatement {
    private final RoomDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private volatile SqliteStatementWrapper statement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public SqliteStatementWrapper acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (statement == null) {
                statement = compile(database, createQuery());
            }
            return statement;
        }
        return compile(database, createQuery());
    }

    public void release(SqliteStatementWrapper released) {
        if (released == statement) {
            lock.set(false);
        }
    }

    /**
     * Compiles sql on the platform database under Room's open helper (androidx.sqlite's
     * FrameworkSQLiteDatabase keeps it in its "delegate" field).
     */
    public static SqliteStatementWrapper compile(RoomDatabase database, String sql) {
        // Skips the main-thread and suspending-transaction checks that
        // RoomDatabase.compileStatement makes, and compiles on the platform database reached
        // through a private field; with no such field it throws IllegalStateException.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        try {
            Field field = db.getClass().getDeclaredField("delegate");
            field.setAccessible(true);
            return new SqliteStatementWrapper(((SQLiteDatabase) field.get(db)).compileStatement(sql));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No platform database under " + db, e);
        }
    }
}
