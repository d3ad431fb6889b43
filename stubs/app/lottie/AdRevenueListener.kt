// Stand-in for Lottie's network cache provider as DelegateHolder uses it: the context whose cache holds files.
package app.lottie

import android.content.Context

class AdRevenueListener(@JvmField val context: Context)
