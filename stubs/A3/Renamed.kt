// Renamed names of Glide's bitmap transformations (CenterCrop, RoundedCorners): hand on to the real ones.
package A3

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

typealias i_2 = CenterCrop

/** RoundedCorners with the app's corner radius in pixels. */
fun A_2(): RoundedCorners = RoundedCorners(20)
