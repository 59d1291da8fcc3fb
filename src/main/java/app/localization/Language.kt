package app.localization

/** A language the sign-in service answers in, by its header code. */
enum class Language(val code: String) {
    Russian("ru")
}
