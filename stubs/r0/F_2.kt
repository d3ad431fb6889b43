// Renamed name of media3's Player, as the Java callers hold a player (media3 not served).
package r0

interface F_2
