// Stand-in for androidx.core's AccessibilityActionCompat as ViewPager2 builds it: an action id.
package accessibility

class AccessibilityAction(@JvmField val id: Int)
