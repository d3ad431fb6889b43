// Stand-ins for a settings-entry matcher (unknown library, merged into CallbackAdapter): entries keyed by name.
package sessions

import settings.SessionConfig

interface SessionMatcher {
    fun match(sessionEntry: Any?): Int
}

class SessionEntry(@JvmField val key: String) {
    fun isApplicable(config: SessionConfig, strict: Boolean) = true
}

object SessionKeys {
    @JvmStatic fun keyFor(config: SessionConfig) = config.name
}
