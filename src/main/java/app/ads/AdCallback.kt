package app.ads

/** The ad layer's listener under the name the event dispatch uses. */
typealias AdCallback = ads.AdListener
