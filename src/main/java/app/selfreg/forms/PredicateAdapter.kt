/*
 * Wraps a Kotlin function such as PastNameFilter so that Java APIs expecting a Predicate can use
 * it.
 */
package app.selfreg.forms

import app.forms.PersonalDataItem
import java.util.function.Predicate

internal class PredicateAdapter(private val function: (PersonalDataItem) -> Boolean) :
    Predicate<PersonalDataItem> {
    override fun test(item: PersonalDataItem): Boolean {
        // Passes each test straight to the wrapped function.
        return function(item)
    }

}
