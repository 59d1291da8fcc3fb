package preconditions

/** Argument and state checks. */
object Preconditions {
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        check(expression) { message }
    }
}
