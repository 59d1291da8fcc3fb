/*
 * Turns a failed memo send into a failed Completable for onErrorResumeNext, swapping transport
 * errors for memo-domain exceptions. Only a ParsedHttpException with code 400 is unpacked; a 500
 * or an IOException passes through unchanged.
 */
package app.memo.sync

import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.memo.data.model.exception.SaveMemoException
import ru.renlero.flex.memo.domain.model.exception.MemoInappropriateContentException

internal object FlexMemoErrorMapper : Function1<Throwable, io.reactivex.Completable> {

    override fun invoke(throwable: Throwable): io.reactivex.Completable {
        val error: Throwable? = if (throwable is ParsedHttpException && throwable.code == 400) {
            val saveMemoException: SaveMemoException? = throwable.model()

            // Flagged content becomes MemoInappropriateContentException. When model() gives null,
            // the original error is handed on.
            if (saveMemoException != null && saveMemoException.isInappropriateContentException()) {
                MemoInappropriateContentException()
            } else {
                // A parsed model that is not flagged replaces the HTTP exception as the emitted
                // error.
                saveMemoException ?: throwable
            }
        } else {
            throwable
        }

        return io.reactivex.Completable.error(error)
    }
}
