package feature.waiting

/** One-shot messages of the waiting screen, each shown as a snackbar. */
enum class WaitingEffect {
    /** The check was started again and is in progress. */
    Processing,
    /** The security check passed. */
    Success,
}
