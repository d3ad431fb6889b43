// Renamed name of Glide's BitmapPool: the real interface.
package pool

typealias BitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
