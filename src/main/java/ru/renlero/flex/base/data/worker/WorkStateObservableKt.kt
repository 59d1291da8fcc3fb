/*
 * Emits, on each change, whether no work under the unique name is enqueued, running or blocked.
 */
@file:JvmName("WorkStateObservableKt")

package ru.renlero.flex.base.data.worker

import androidx.work.WorkManager
import io.reactivex.Observable

fun WorkManager.getHasUnfinishedWorksObservable(name: String): Observable<Boolean> {
    return getWorkInfosForUniqueWorkLiveData(name).let { WorkStateObservable(it) }
}
