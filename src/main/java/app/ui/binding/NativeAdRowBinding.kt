/*
 * bind wraps an ad row that is already inflated. It finds the container and hands the two shimmer
 * views to HeaderBinding.bind and FooterBinding.bind.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.milerio.animal.aimix.R
import includes.FooterBinding
import includes.HeaderBinding

/**
 * An ad row of the lists (layout R.layout.item_native_ad_row): the ad container and its two shimmers, under the
 * names the three list adapters read them by (container / adContainer, banner / content,
 * dependency / shimmerBinding).
 */
class NativeAdRowBinding(
    private val rootView: View,
    val container: FrameLayout,
    val banner: HeaderBinding,
    val dependency: FooterBinding
) : ViewBinding {
    /**
     * These getters return the same objects as the constructor properties, so both names reach one
     * view.
     */
    val adContainer: FrameLayout get() = container
    val content: HeaderBinding get() = banner
    val shimmerBinding: FooterBinding get() = dependency

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The top shimmer becomes banner, and the bottom one becomes dependency.
         */
        @JvmStatic
        fun bind(view: View): NativeAdRowBinding = NativeAdRowBinding(
            view, view.findViewById(R.id.ad_row_container),
            HeaderBinding.bind(view.findViewById(R.id.ad_row_shimmer_top)),
            FooterBinding.bind(view.findViewById(R.id.ad_row_shimmer_bottom))
        )
    }
}
