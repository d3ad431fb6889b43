// Renamed name of Room's RoomOpenHelper: the real open-helper callback.
package openhelper

import O1.h_2
import androidx.room.RoomOpenHelper

class OpenHelperDelegate(
    config: h_2,
    delegate: RoomOpenHelper.Delegate,
    identityHash: String,
    legacyHash: String
) : RoomOpenHelper(config.configuration, delegate, identityHash, legacyHash)
