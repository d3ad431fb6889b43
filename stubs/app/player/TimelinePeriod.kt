// Stand-in for media3's Timeline.Period under another name (media3 not served).
package app.player

class TimelinePeriod
