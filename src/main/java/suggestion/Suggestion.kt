package suggestion

/** The characters that a letter slot (`U`) of a car number mask accepts. */
data class Suggestion(val characters: String)
