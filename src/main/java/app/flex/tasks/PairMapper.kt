/*
 * Rx Function that calls the wrapped function and casts the result to CompletableSource on branch
 * 0, Pair on branch 1 and List on any other branch. A type mismatch throws ClassCastException.
 */
package app.flex.tasks

class PairMapper(
    val branch: Int,
    val function: (Any?) -> Any?
) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(value: Any): Any? {
        return when (branch) {
            0 -> function.invoke(value) as io.reactivex.CompletableSource
            1 -> function.invoke(value) as Pair<*, *>
            else -> function.invoke(value) as List<*>
        }
    }
}
