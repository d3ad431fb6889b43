// Stand-ins for Glide's engine internals (package-private in Glide): active-resource references and their keys.
package engine

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

interface Resource

interface ResourceKey

interface ResourceEngine {
    fun onResourceReleased(key: ResourceKey, resource: EngineResource)
}

class EngineResource(
    @JvmField val resource: Resource, @JvmField val isMemoryCacheable: Boolean, @JvmField val isRecyclable: Boolean,
    @JvmField val key: ResourceKey, @JvmField val listener: ResourceEngine,
) : Resource

class ResourceReference(@JvmField val key: ResourceKey, referent: EngineResource, queue: ReferenceQueue<Any?>) :
    WeakReference<EngineResource>(referent, queue) {
    @JvmField val isCacheable = referent.isMemoryCacheable
    /**
     * Always kept; Glide keeps it only when cacheable and retention is allowed.
     */
    @JvmField var resource: Resource? = referent.resource
}
