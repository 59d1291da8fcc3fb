package app.auth.ui

import ru.renlero.id.jalsano.data.models.EntryDTO

/** The entry input checked before it is sent: valid, or the message shown on the input. */
sealed interface ValidationResult {
    object Valid : ValidationResult
    data class Invalid(val message: String, val input: EntryDTO.InputDTO?) : ValidationResult
}
