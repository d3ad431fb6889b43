// Renamed name of Glide's ResourceDecoderRegistry / ModelLoaderRegistry entry: a (from type, to type) pair.
package I3

class d_2(@JvmField val a: Class<*>, @JvmField val b: Class<*>)
