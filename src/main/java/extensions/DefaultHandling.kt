package extensions

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A presenter's action as it runs by default: the work on the io scheduler, its end on the main thread. */
fun Completable.withDefaultHandling(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
