/*
 * Lets a TaskRepositoryImpl.PhotoUploadStateRef serve as an RxJava BiFunction.
 */
package app.task.data

import ru.renlero.flex.common.domain.model.delivery.PhotoUploadState

class PhotoUploadStateAdapter(
    private val wrapped: TaskRepositoryImpl.PhotoUploadStateRef
) : io.reactivex.functions.BiFunction<Any, Any, PhotoUploadState> {
    override fun apply(t: Any, u: Any): PhotoUploadState {
        // Unchecked cast: a result that is not a PhotoUploadState throws ClassCastException.
        return wrapped(t, u) as PhotoUploadState
    }
}
