package app.selfreg.forms

/** Which passport fields the third step shows: none chosen yet, Russian, or another citizenship. */
enum class CitizenshipType {
    INIT,
    RUSSIAN_CITIZENSHIP,
    OTHER_CITIZENSHIP,
}
