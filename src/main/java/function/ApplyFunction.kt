package function

/**
 * A function of one value, as the texture surface provider exposes it.
 */
interface ApplyFunction {
    fun apply(input: Any?): Any?
}
