/*
 * Holds only the key under which the consent screen's launch intent carries the first-intro flag.
 */
package intro

import androidx.appcompat.app.AppCompatActivity

/**
 * The onboarding library's consent (TCF) screen, reached from the last page when online; it is told
 * under IS_INTRO_FIRST_TIME whether it comes from the first intro.
 */
class TcfActivity : AppCompatActivity() {
    companion object {
        const val IS_INTRO_FIRST_TIME = "is_intro_first_time"
    }
}
