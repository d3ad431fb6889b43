// Renamed name of kotlinx.serialization's KSerializer (the library's serializers are not used by the app).
package Da

/**
 * Declares no members here, unlike kotlinx.serialization's KSerializer, which has a descriptor,
 * serialize and deserialize.
 */
interface c_2
