/*
 * Mirrors each presentation mode from the flow onto the logout screen's two loading indicators:
 * the error view holder's view and the current dialog controller. collect() suspends until the
 * flow completes.
 */
package logoutscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.authstate.PresentationMode
import ru.renlero.id.logout.presentation.LogoutActivity

class LoadingStateCollector(
    private val flow: Flow<PresentationMode>,
    private val activity: LogoutActivity
) {

    suspend fun collect() {
        flow.collect(LoadingStateEmitter(activity))
    }

    private class LoadingStateEmitter(
        private val activity: LogoutActivity
    ) : FlowCollector<PresentationMode> {

        override suspend fun emit(value: PresentationMode) {
            // At most one indicator shows loading: FullScreen turns on the error view's, Dialog
            // the controller's, Hidden neither; the controller call is skipped when no dialog is
            // set.
            when (value) {
                PresentationMode.Hidden -> {
                    activity.errorViewHolder.value.setLoading(loading = false)
                    activity.controller?.setLoading(loading = false)
                }

                PresentationMode.FullScreen -> {
                    activity.errorViewHolder.value.setLoading(loading = true)
                    activity.controller?.setLoading(loading = false)
                }

                PresentationMode.Dialog -> {
                    activity.errorViewHolder.value.setLoading(loading = false)
                    activity.controller?.setLoading(loading = true)
                }
            }
        }
    }
}
