package adconfig

import ads.AdListener

/**
 * The listener the full-screen native page reports its close to. Kind 2, for the language screen:
 * the screen itself goes on, so the close needs nothing more.
 */
class CloseAction(val kind: Int) : AdListener()
