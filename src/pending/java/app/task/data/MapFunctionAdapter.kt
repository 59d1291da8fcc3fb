/*
 * Lets a ListMapping serve as an RxJava Function by casting it to a Kotlin function and casting
 * its result to List.
 */
package app.task.data

import io.reactivex.functions.Function

class MapFunctionAdapter(function: ListMapping) : Function<Any?, List<*>> {
    @Suppress("UNCHECKED_CAST")
    private val function = function as (Any?) -> Any?

    override fun apply(list: Any): List<*> {
        return function(list) as List<*>
    }
}
