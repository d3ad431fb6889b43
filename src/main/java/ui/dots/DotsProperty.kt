/*
 * A float property whose value lives outside the ViewGroup it is given, which is never read. Kind
 * 0 reads and writes a FloatHolder's value, and any other kind uses the layout width of the
 * indicator's j view.
 */
package ui.dots

import android.view.ViewGroup

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import app.core2.FloatProperty

class DotsProperty(
    val target: Any,
    val kind: Int
) : FloatProperty<ViewGroup>() {

    override fun set(target: ViewGroup, progress: Float) {
        when (kind) {
            0 -> (this.target as FloatHolder).value = progress
            else -> {
                val indicator = this.target as WormDotsIndicator
                // Progress is truncated to whole pixels, so setting 12.7 stores 12 and get then
                // returns 12.0. requestLayout makes the new width take effect.
                indicator.j!!.layoutParams.width = progress.toInt()
                indicator.j!!.requestLayout()
            }
        }
    }

    override fun get(target: ViewGroup): Float {
        return when (kind) {
            0 -> (this.target as FloatHolder).value
            else -> (this.target as WormDotsIndicator).j!!.layoutParams.width.toFloat()
        }
    }
}
