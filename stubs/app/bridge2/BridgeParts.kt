// Stand-ins for ContentInfoCompat's API 31 wrapper and Lottie's cache FileExtension, as DelegateHolder uses them.
package app.bridge2

import android.view.ContentInfo

class BannerConfig(@JvmField val info: ContentInfo)

enum class CacheFormat(@JvmField val suffix: String) { JSON(".json"), ZIP(".zip"), GZIP(".gz") }
