/*
 * Wraps a Boolean function as an RxJava Predicate; test returns exactly what the function returns.
 */
package app.receipt.listeners

import io.reactivex.functions.Predicate

class CallbackPredicate(val predicate: (event: Boolean) -> Boolean): Predicate<Boolean> {

    override fun test(event: Boolean): Boolean {
        return predicate(event)
    }

}
