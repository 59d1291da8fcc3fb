package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import ru.renlero.flex.base.presentation.mvp.BaseContractView

/**
 * Скопировать текст в буфер обмена.
 * Если `callback` равен `null`, для показа сообщения об итогах действия используется сам фрагмент.
 *
 * @param T Тип фрагмента, в котором выполняется копирование.
 * @param text Текст, который помещается в буфер обмена.
 * @param feedback Текст сообщения о результатах действия.
 * @param callback Функция обратного вызова основного действия.
 */
internal fun <T> T.copyToClipboard(
    text: CharSequence,
    feedback: String,
    callback: ((CharSequence, String) -> Unit)?
): Unit where T : Fragment, T : BaseContractView {

    val handler = CopyFeedbackHandler(
        callback = callback,
        feedback = feedback,
        presenter = this
    )

    CopyCallbackAction(
        text = text,
        callback = handler
    ).run {

        // requireContext throws if the fragment is not attached, so then nothing is copied and no
        // feedback appears.
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is also used as the clip label.
        val clip = ClipData.newPlainText(text, text)
        clipboardManager.setPrimaryClip(clip)

        // Feedback runs only after setPrimaryClip has returned.
        invoke()
    }
}
