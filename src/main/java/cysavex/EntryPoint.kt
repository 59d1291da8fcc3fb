package cysavex

/**
 * Where the cancellation-reason screen was opened from; it decides which result key the screen
 * finishes with.
 */
enum class EntryPoint {
    UNKNOWN,
    TASK,
    GIVE_OUT
}
