/*
 * Error-screen button action that sends RetryEvent to the view model.
 */
package feature.waiting

class RetryAction(private val fragment: WaitingFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleEvent(ViewEvent.RetryEvent)
    }
}
