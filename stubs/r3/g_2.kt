// Renamed name of Glide's MultiTransformation.
package r3

typealias g_2 = com.bumptech.glide.load.MultiTransformation<android.graphics.Bitmap>
