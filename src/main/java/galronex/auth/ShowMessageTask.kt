/*
 * A Runnable that records the message, dismisses any visible banner, and then shows the new banner
 * only when the presenter has a container.
 */
package galronex.auth

internal class ShowMessageTask(
	private val presenter: MessagePresenter,
	private val message: String,
) : Runnable {
	override fun run() {
		with(presenter) {
			val root = container
			currentMessage = message
			// Закрываем уже показанное сообщение
			val state = snackbarLazy.value
			state.flashbar?.let { it.view.dismiss(true) }
			state.flashbar = null
			root?.also {
				showInfoBanner(
					root = it,
					message = message
				)
			}
		}
	}
}
