// Stand-ins for kotlinx.serialization's class-value cache (serializer per class).
package provider

import serializers.FrameData
import kotlin.reflect.KClass

interface ProviderLookup {
    fun getCachedProvider(kClass: KClass<*>): FrameData?
}

class ProviderHolder(@JvmField val provider: FrameData?)
