package app.language.model

/**
 * One language of the language list: its flag (an emoji), its code (the locale language, saved
 * under Pref "language") and its name in that language.
 */
class LanguageItem(val flag: String, val code: String, val name: String)
