/*
 * Enumerates binding states and parses a state from text by matching names case-insensitively.
 */
package ru.renlero.flex.selfemployed.domain.model

enum class BindStatus {
    UNBOUND,
    BIND_DECLINED,
    BIND_STATUS_REQUESTED,
    BIND_BY_PHONE_NEEDED,
    BIND_BY_INN_IN_PROGRESS,
    BIND_BY_PHONE_IN_PROGRESS,
    BOUND;

    companion object {
        @JvmStatic
        fun find(string: String): BindStatus {
            return try {
                // Because case is ignored, both "bound" and "BOUND" yield BOUND, while a miss
                // throws.
                BindStatus.values().find { s -> s.name.equals(string, ignoreCase = true) }
                    ?: throw NoSuchElementException()
            } catch (e: NoSuchElementException) {
                // Rethrows with the unmatched input in the message, so unknown text never gives
                // null.
                throw NoSuchElementException("Can't find bind status ->\"$string\"")
            }
        }
    }
}
