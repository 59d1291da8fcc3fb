/*
 * Feeds untyped stream values, cast to Int, into RunningOutTitleUpdater.
 */
package tasks

import io.reactivex.functions.Consumer

class ConsumerAdapter(
    private val func: RunningOutTitleUpdater
) : Consumer<Any> {
    override fun accept(t: Any?) = func(t as Int)
}
