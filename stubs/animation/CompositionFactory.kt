// Renamed name of Lottie's LottieCompositionFactory: hands on to the real library.
package animation

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory

object CompositionFactory {
    @JvmStatic fun fromAssetSync(context: Context, fileName: String, cacheKey: String?) = LottieCompositionFactory.fromAssetSync(context, fileName, cacheKey)
}
