package results

/**
 * Stand-in for a piece of the RuStore push client (not served here): whether push is available.
 */
sealed class TaskResult {
    object Success : TaskResult()

    class Failure(val reason: String) : TaskResult()
}
