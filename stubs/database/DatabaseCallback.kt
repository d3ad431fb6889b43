// Renamed name of androidx.sqlite's SupportSQLiteOpenHelper.Callback: the real class.
package database

import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias DatabaseCallback = SupportSQLiteOpenHelper.Callback
