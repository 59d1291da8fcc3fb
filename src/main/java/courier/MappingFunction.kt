/*
 * Adapts a Kotlin one-argument function to an RxJava Function so it can be passed to map.
 */
package courier

import io.reactivex.functions.Function

/** Mapper whose behaviour is selected by [parameterCount]. */
class MappingFunction(
    arity: Int,
    references: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    val parameterCount = arity
    val references = references

    override fun apply(event: Any): Any? {
        // All branches make the same call, so the result is references applied to the event for
        // any arity.
        return when (parameterCount) {
            3 -> references.invoke(event)
            0, 1, 2, 4 -> references.invoke(event)
            else -> references.invoke(event)
        }
    }
}
