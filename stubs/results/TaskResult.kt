package results

import ru.rustore.sdk.core.exception.RuStoreException

/**
 * Stand-in for a piece of the RuStore push client (not served here): whether push is available.
 */
sealed class TaskResult {
    object Success : TaskResult()

    class Failure(val exception: RuStoreException) : TaskResult()
}
