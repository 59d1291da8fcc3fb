/*
 * Function that ignores its Result argument and returns a Completable finishing after one second.
 */
package app.reject.tasks

import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class OneSecondDelay () : (Result<Any>) -> Completable {

    override fun invoke(result: Result<Any>): Completable {
        return Completable.timer(1, TimeUnit.SECONDS)
    }

}
