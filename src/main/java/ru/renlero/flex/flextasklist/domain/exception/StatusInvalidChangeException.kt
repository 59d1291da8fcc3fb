package ru.renlero.flex.flextasklist.domain.exception

class StatusInvalidChangeException(override val message: String?) : Exception() {
    /** The backend's explanation, when it gave one. */
    val errorMessage: String? get() = message
}
