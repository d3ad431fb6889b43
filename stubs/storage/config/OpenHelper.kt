// Renamed name of androidx.sqlite's SupportSQLiteOpenHelper: hands on to the real helper it wraps.
package storage.config

import androidx.sqlite.db.SupportSQLiteOpenHelper

class OpenHelper(private val helper: SupportSQLiteOpenHelper) : SupportSQLiteOpenHelper by helper
