/*
 * Immutable value holder for the inputs needed to open a database, with a nullable context and
 * name.
 */
package storage.config

import android.content.Context
import database.DatabaseCallback

class DatabaseConfig(
    val context: Context?,
    val name: String?,
    val callback: DatabaseCallback,
    val allowDataLoss: Boolean,
    val inMemory: Boolean
)
