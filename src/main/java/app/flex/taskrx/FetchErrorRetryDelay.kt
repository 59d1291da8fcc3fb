/*
 * Turns an error into a retry trigger: a FetchTasksException gives a timer firing after its retry
 * cause's delay in seconds; any other error is re-emitted.
 */
package app.flex.taskrx

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import ru.renlero.flex.flextasklist.domain.exception.FetchTasksException

object FetchErrorRetryDelay : (Throwable) -> Observable<Long> {

  override fun invoke(error: Throwable): Observable<Long> {
    return when (error) {
      is FetchTasksException -> {
        Observable.timer(error.retryCause.retryDelay, TimeUnit.SECONDS)
      }
      else -> Observable.error(error)
    }
  }
}
