// Renamed name of ExoPlayer's HandlerWrapper: the framework Handler it wraps.
package util

typealias HandlerWrapper = android.os.Handler
