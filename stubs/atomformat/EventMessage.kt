// Renamed name of ExoPlayer 2's Format (as the mp4 atom parser uses it): hands on to the real library.
package atomformat

typealias EventMessage = com.google.android.exoplayer2.Format
