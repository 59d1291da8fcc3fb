/*
 * Button action that sends ReloadEvent to the fragment's view model.
 */
package feature.waiting

class RefreshAction(private val fragment: WaitingFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleEvent(ViewEvent.ReloadEvent)
    }
}
