package executor

import java.util.concurrent.Executor

/**
 * The executor a surface request reports its result on: the calling thread.
 */
object ExecutorProvider {
    @JvmStatic
    fun executor(): Executor = Executor { it.run() }
}
