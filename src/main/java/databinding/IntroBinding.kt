/*
 * Holds the onboarding activity's views, found once by id right after inflating: the pager that
 * shows the pages, its dots indicator and the back and next texts. The activity calls inflate,
 * hands getRoot to setContentView and reads the other views from the public fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.milerio.animal.aimix.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/** The binding of IntroActivity (R.layout.activity_intro). */
class IntroBinding private constructor(
    private val rootView: ConstraintLayout,
    val viewPager: ViewPager2,
    val dotsIndicator: WormDotsIndicator,
    val backButton: TextView,
    val nextButton: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): IntroBinding {
            // With a null parent the layout is inflated detached, and the cast below needs its
            // root to be a ConstraintLayout or it throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_intro, null, false)
            return IntroBinding(
                root as ConstraintLayout,
                root.findViewById(R.id.intro_view_pager),
                root.findViewById(R.id.intro_dots),
                root.findViewById(R.id.intro_back),
                root.findViewById(R.id.intro_next)
            )
        }
    }
}
