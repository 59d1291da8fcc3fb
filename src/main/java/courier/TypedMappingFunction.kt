/*
 * Wraps a Kotlin function as an RxJava Function. CourierRepository pairs it with
 * CourierTypeConverter to map courier types.
 */
package courier

import io.reactivex.functions.Function
import ru.renlero.flex.base.data.UserGatewayMockImpl

/** Mapper whose behaviour is selected by [parameterCount]. */
class TypedMappingFunction(arity: Int, references: Function1<Any?, Any?>) : Function<Any?, Any?> {
    val parameterCount = arity
    val references = references

    override fun apply(event: Any): Any? {
        // Both branches call references the same way, so arity never affects the result.
        return when (parameterCount) {
            1 -> references.invoke(event)
            else -> references.invoke(event)
        }
    }
}
