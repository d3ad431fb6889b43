/*
 * Holds a fixed table of languages, each with a flag, a language code and the name written in that
 * language; the order of the array decides which entry is the default.
 */
package languages

import app.language.model.LanguageItem

/**
 * The languages the app offers; the first one is the default.
 */
object LanguageOptions {
    @JvmField
    val languages: Array<LanguageItem> = arrayOf(
        LanguageItem("🇺🇸", "en", "English"),
        LanguageItem("🇪🇸", "es", "Español"),
        LanguageItem("🇫🇷", "fr", "Français"),
        LanguageItem("🇩🇪", "de", "Deutsch"),
        LanguageItem("🇧🇷", "pt", "Português"),
        LanguageItem("🇮🇳", "hi", "हिन्दी"),
        LanguageItem("🇮🇩", "in", "Bahasa Indonesia"),
        LanguageItem("🇻🇳", "vi", "Tiếng Việt")
    )
}
