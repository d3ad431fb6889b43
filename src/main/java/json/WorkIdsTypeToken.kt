package json

import com.google.gson.reflect.TypeToken
import java.util.UUID

/** The type of the stored work id list, for Gson. */
class WorkIdsTypeToken : TypeToken<List<UUID>>()
