package extensions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** The stream's items delivered on the main thread. */
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/** The work on the io scheduler, its result on the main thread. */
fun <T : Any> io.reactivex.Single<T>.observeOn(schedulers: app.scheduling.SchedulersComponent): io.reactivex.Single<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
