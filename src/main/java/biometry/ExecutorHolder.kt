/*
 * Holds one single-thread executor, created on first use and shared process-wide.
 */
package biometry

import java.util.concurrent.Executors

internal object ExecutorHolder {

    val executor by lazy { Executors.newSingleThreadExecutor() }
}
