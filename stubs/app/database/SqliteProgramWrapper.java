// Renamed name of androidx.sqlite's FrameworkSQLiteProgram: binds values on the platform SQLiteProgram.
package app.database;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds only longs and strings; FrameworkSQLiteProgram also binds null, double and blob values.
 */
public class SqliteProgramWrapper {
    private final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        this.program = delegate;
    }

    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public final void bindString(int index, String value) {
        program.bindString(index, value);
    }
}
