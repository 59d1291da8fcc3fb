/*
 * Shows or closes the trusted-device bottom sheet as the state flow changes. Dismissed closes the
 * current dialog; Idle builds a sheet from its content, shows it and stores it as the activity's
 * controller, which the other collectors use to dismiss it or set its loading state.
 */
package logoutscreen

import app.dialog.DialogContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.dialog3.IdSheetDialogBuilder
import app.authstate.TrustedDeviceState
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.id.logout.presentation.LogoutActivity
import textmodel.toTextModel

class TrustedDeviceCollector(
    private val flow: Flow<TrustedDeviceState>,
    private val activity: LogoutActivity
) {

    suspend fun collect() {
        flow.collect(TrustedDeviceEmitter(activity))
    }

    private class TrustedDeviceEmitter(
        private val activity: LogoutActivity
    ) : FlowCollector<TrustedDeviceState> {

        override suspend fun emit(value: TrustedDeviceState) {
            if (value == TrustedDeviceState.Dismissed) {
                activity.controller?.dismiss()
            } else {
                val state = when (value) {
                    is TrustedDeviceState.Idle -> value
                    else -> throw NoWhenBranchMatchedException()
                }

                val dialog = IdSheetDialogBuilder(activity).apply {
                    title = state.content.title.toTextModel()
                    subtitle = state.content.subtitle.toTextModel()
                    alignment = TextDTO.Alignment.LEADING

                    // The submit button runs ConfirmCancelHandler, which sets state Idle, and the
                    // footer button runs ConfirmOkHandler, which sets state Loading.
                    addButton(text = state.content.submitButton.title, handler = ConfirmCancelHandler(activity))
                    footerButton = DialogContent.DialogData(text = state.content.cancelButton.title, ConfirmOkHandler(activity))

                    onDismiss = DialogDismissHandler(activity)
                }.inflateDialog()

                dialog.show()
                // Storing the sheet here lets a later Dismissed state or Dialog loading mode reach
                // it.
                activity.controller = dialog
            }
        }
    }
}
