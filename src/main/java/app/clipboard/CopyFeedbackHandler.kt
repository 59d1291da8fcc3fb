package app.clipboard

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.view.SnackbarState

/**
 * Обработчик действий после копирования.
 *
 * @param callback Функция обратного вызова основного действия.
 * @param feedback Текст сообщения о результатах действия.
 * @param presenter Интерфейс отображения сообщений.
 */
internal class CopyFeedbackHandler(
    private val callback: ((CharSequence, String) -> Unit)?,
    private val feedback: String,
    private val presenter: BaseContractView
) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        // A supplied callback replaces the snackbar entirely; the view shows feedback only when
        // none is given.
        if (callback != null) {
            callback.invoke(text, feedback)
        } else {
            presenter.showState(SnackbarState(feedback))
        }
    }
}
