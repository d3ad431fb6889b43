// Stand-ins for Glide's model-loader factories (their registry types are internal to Glide): the factory
// interfaces and the loaders they build.
package loaders

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.e_2

class LoaderRegistry

open class ModelLoader

interface ModelLoaderFactory {
    fun build(registry: LoaderRegistry): ModelLoader
}

interface AssetFetcherFactory {
    fun buildAssetFetcher(manager: AssetManager, path: String): e_2
}

interface UriFetcherFactory {
    fun buildUriFetcher(uri: Uri): e_2
}

class LocalModelLoader(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val factory: Any?) : ModelLoader() {
    constructor(resources: Resources, factory: Any?) : this(1, resources, factory)
}

class FactoryModelLoader(@JvmField val factory: Any?) : ModelLoader()

class ResourceLoaderFactory {
    companion object {
        @JvmField val instance = ResourceLoaderFactory()
    }
}
