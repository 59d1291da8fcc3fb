/*
 * Shows one info banner at a time on the main thread. showMessage posts a ShowMessageTask, which
 * dismisses the current banner and shows the new one in container, if a container is set. The
 * banner state is created on first use.
 */
package galronex.auth

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.bradelin.Flashbar
import app.bradelin.GalroNexState
import text.ParcelCodec
import ru.renlero.flex.R

class MessagePresenter {
	var container: ViewGroup? = null
	var currentMessage: String? = null
	val snackbarLazy: Lazy<GalroNexState> = lazy {
		GalroNexState()
	}
	val handler = Handler(Looper.getMainLooper())

	fun showMessage(message: String) {
		handler.post(ShowMessageTask(
			presenter = this,
			message = message
		))
	}

	/**
	 * The banner stays for three seconds and reports its dismissal to dismissListener.
	 */
	fun showInfoBanner(root: ViewGroup, message: String) {
		snackbarLazy.value.show(
			root = root,
			infoMessage = ParcelCodec.toTextValue(message),
			iconRes = R.drawable.ic_m_info,
			severityKey = "oztextprimarynegative",
			duration = 3000L,
			onDismiss = dismissListener
		)
	}

	/**
	 * currentMessage is cleared only when the listener reports not aborted.
	 */
	val dismissListener = Flashbar.OnFlashbarDismissListener { aborted ->
		if (!aborted) {
			currentMessage = null
		}
	}
}
