package functions

/** A test over two values. */
fun interface BiObjectPredicate {
    fun test(t: Any?, u: Any?): Boolean
}
