/*
 * Turns a route-calculating flag into a failing stream: when true, the held error is wrapped as
 * the cause of a ROUTE_CALCULATING FetchTasksException; otherwise it fails unchanged.
 */
package app.flex.taskrx

import io.reactivex.rxjava3.core.Observable
import ru.renlero.flex.flextasklist.domain.exception.FetchTasksException

class RouteCalculatingErrorMapper
constructor(
  val error: Throwable
) : (Boolean) -> Observable<Any> {

  override fun invoke(isRouteCalculating: Boolean): Observable<Any> =
      if (isRouteCalculating)
        Observable.error(FetchTasksException(FetchTasksException.RetryCause.ROUTE_CALCULATING, error))
      else
        Observable.error(error)
}
