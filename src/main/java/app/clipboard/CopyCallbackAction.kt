package app.clipboard

/**
 * Действие, выполняемое после копирования текста в буфер обмена.
 *
 * @param text Текст, который помещается в буфер обмена.
 * @param callback Функция обратного вызова основного действия.
 */
internal class CopyCallbackAction(
    private val text: CharSequence,
    private val callback: ((CharSequence) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        // With a null callback this does nothing, so the copy still happens without feedback.
        callback?.invoke(text)
    }
}
