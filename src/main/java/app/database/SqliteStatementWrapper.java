/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface. The base program wrapper
 * receives the statement, and this class keeps a typed reference for statement-only calls.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

import sqlite.SqlStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqlStatement {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    /**
     * Returns the number of rows Android reports as changed by the UPDATE or DELETE that was just
     * run.
     */
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
