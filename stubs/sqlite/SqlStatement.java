// Renamed name of androidx.sqlite's SupportSQLiteStatement, as far as the app's statement wrapper uses it.
package sqlite;

public interface SqlStatement {
    int executeUpdateDelete();
}
