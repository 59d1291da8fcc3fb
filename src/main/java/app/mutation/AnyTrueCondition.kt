/*
 * Reads true when the Compose state is true; otherwise evaluates the predicate.
 */
package app.mutation

import androidx.compose.runtime.MutableState

internal class AnyTrueCondition(
    private val valueState: MutableState<Boolean>,
    private val predicate: () -> Boolean
) : Function0<Boolean> {

    override fun invoke(): Boolean = valueState.value || predicate()
}
