// Renamed name of Guava's ImmutableList (served with ExoPlayer): the real class.
package app.collect

typealias FixedList<E> = com.google.common.collect.ImmutableList<E>
