package courier

import io.reactivex.functions.Function

/** Mapper that applies [references] to every value, whatever [parameterCount] is. */
class DetailMappingFunction(
    arity: Int,
    references: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    val parameterCount = arity
    val references = references

    override fun apply(event: Any): Any? {
        // Unlike MappingFunction, parameterCount is not consulted, so any arity invokes references
        // directly.
        return references.invoke(event)
    }
}
