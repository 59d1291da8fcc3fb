/*
 * Turns a LiveData list of WorkInfo into an RxJava stream of Booleans. Each subscriber gets its
 * own WorkStateObserver, registered with observeForever. It emits on every LiveData change and
 * removes itself from the LiveData when the subscription is disposed.
 */
package ru.renlero.flex.base.data.worker

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class WorkStateObservable(
    private val liveData: LiveData<List<WorkInfo>>,
) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        val workStateObserver = WorkStateObserver(observer, liveData)
        // onSubscribe runs before registration so the subscriber can dispose at once.
        // observeForever must be called on the main thread, so subscribing must happen there.
        observer.onSubscribe(workStateObserver)
        liveData.observeForever(workStateObserver)
    }

    inner class WorkStateObserver(
        private val observer: Observer<in Boolean>,
        private val liveData: LiveData<List<WorkInfo>>,
    ) : MainThreadDisposable(), androidx.lifecycle.Observer<List<WorkInfo>> {

        // Emits true when no work is enqueued, running or blocked
        override fun onChanged(value: List<WorkInfo>) {
            // An empty list also yields true; a list holding SUCCEEDED and RUNNING yields false.
            if (!isDisposed) observer.onNext(
                value.none {
                    it.state in arrayOf(
                        WorkInfo.State.ENQUEUED,
                        WorkInfo.State.RUNNING,
                        WorkInfo.State.BLOCKED,
                    )
                },
            )
        }

        override fun onDispose() {
            liveData.removeObserver(this)
        }

    }

}
