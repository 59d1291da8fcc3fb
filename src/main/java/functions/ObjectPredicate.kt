package functions

/** A test over one value. */
fun interface ObjectPredicate {
    fun test(t: Any?): Boolean
}
