/*
 * Applies the wrapped function, then casts the result to String for kind 0 and to ValueSource for
 * any other kind.
 */
package app.feedback

import functions.Mapper
import reactive.ValueSource

class MappingAdapter(
    val kind: Int,
    val mapper: (Any) -> Any
) : Mapper<Any, Any> {
    override fun apply(raw: Any): Any {
        return when (kind) {
            0 -> mapper(raw) as String
            1 -> mapper(raw) as ValueSource
            else -> mapper(raw) as ValueSource
        }
    }
}
