// Renamed name of ViewPager2.OnPageChangeCallback: the real class.
package pager

typealias PageChangeCallback = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
