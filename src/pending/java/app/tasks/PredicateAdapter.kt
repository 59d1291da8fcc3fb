/*
 * Wraps a Kotlin predicate as an RxJava Predicate, passing null inputs straight to it.
 */
package app.tasks

class PredicateAdapter(private val predicate: (Any?) -> Boolean) : io.reactivex.functions.Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return predicate.invoke(t)
    }
}
