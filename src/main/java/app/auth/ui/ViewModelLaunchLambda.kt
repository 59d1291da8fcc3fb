/*
 * When invoked, starts LoadEntryLambda in the view model scope and returns Unit.
 */
package app.auth.ui

import kotlinx.coroutines.launch

internal class ViewModelLaunchLambda(
    private val viewModel: EntryViewModel,
) : Function0<Unit> {

    override operator fun invoke() = with(viewModel) {
        scope.launch(block = LoadEntryLambda(this))
        Unit
    }
}
