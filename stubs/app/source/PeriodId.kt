// Stand-in for media3's MediaPeriodId under another name (media3 not served).
package app.source

class PeriodId
