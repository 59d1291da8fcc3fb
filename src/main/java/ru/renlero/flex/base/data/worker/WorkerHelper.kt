package ru.renlero.flex.base.data.worker

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.ListenableWorker
import androidx.work.WorkRequest

import io.reactivex.Observable

import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences

class WorkerHelper(
    private val workManager: WorkManager,
    private val workerPreferences: WorkerPreferences
) {

    private fun buildOneTimeWorkRequest(
        data: Data,
        workerClass: Class<out ListenableWorker>,
        tag: String,
        useNetworkConstraint: Boolean,
        initialDelayMs: Long
    ): OneTimeWorkRequest {
        val unit = TimeUnit.MILLISECONDS
        val builder = OneTimeWorkRequest.Builder(workerClass)
            .setInitialDelay(initialDelayMs, unit)
            .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, unit)
            .setInputData(data)
        // adds the group tag to the request
        builder.addTag(tag)
        // Without this, the request carries no network requirement.
        if (useNetworkConstraint) {
            builder.setConstraints(getNetworkConnectedConstraints())
        }
        return builder.build()
    }

    /**
     * Constraints for tasks that require network to work
     */
    private fun getNetworkConnectedConstraints(): Constraints = Constraints(
        NetworkType.CONNECTED,
        false,
        false,
        false,
        false,
        -1L,
        -1L,
        emptySet()
    )

    /**
     * function to put request Id in data
     */
    private fun populateData(startWorkModel: StartWorkModel): Data {
        // The random UUID makes every start's key unique, so repeated starts of the same work
        // never overwrite each other's stored input. For example, workId "sync" with SyncWorker
        // gives "sync_SyncWorker_<uuid>".
        val requestId = "${startWorkModel.workId}_${startWorkModel.workerClass.simpleName}_${UUID.randomUUID()}"
        // The input is stored before the request exists, so the worker can always find it by the
        // id it receives; only that id goes into the Data.
        workerPreferences.workInputData(requestId).value = startWorkModel.input

        val map = HashMap<String, Any>()
        map["KEY_REQUEST_ID"] = requestId
        val data = Data(map)
        // same processing as the Data builder does on build
        Data.toByteArrayInternal(data)
        return data
    }

    /**
     * Cancels all works by list of ids
     */
    fun cancelAllWorkByIds(workIds: List<String>) {
        workIds.forEach { id -> workManager.cancelUniqueWork(id) }
    }

    /**
     * Cancels all works by list of group tags
     */
    fun cancelAllWorkByTags(tags: List<String>) {
        tags.forEach { tag -> workManager.cancelAllWorkByTag(tag) }
        workManager.pruneWork()
    }

    /**
     * Returns a list of WorkInfo for the given query, or an empty list on failure
     */
    fun getWorkInfoList(query: WorkQuery): List<WorkInfo> {
        val works = workManager.getWorkInfos(query)
        // A failed query and a query with no matches both return an empty list, so callers can't
        // tell them apart here.
        return works.runCatching {
            get()
        }.getOrDefault(emptyList())
    }

    /**
     * Returns true, if one of the groups has unfinished work, otherwise false; null if the query failed
     */
    fun hasUnfinishedWorksForUniqueWorkNames(vararg uniqueWorkNames: String): Boolean? {
        // Only ENQUEUED, RUNNING and BLOCKED count as unfinished; finished states never match.
        val builder = WorkQuery.Builder.fromUniqueWorkNames(emptyList())
        // unique work names to match
        builder.addUniqueWorkNames(uniqueWorkNames.toList())
        // states to match
        builder.addStates(
            listOf(
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.RUNNING,
                WorkInfo.State.BLOCKED
            )
        )
        val spec = builder.build()

        // A failure here becomes null instead of an empty list, so callers can tell it apart from
        // "nothing unfinished".
        val future = workManager.getWorkInfos(spec).runCatching {
            get()
        }.getOrNull()

        // This is null when the query failed, false when nothing matched, and true otherwise.
        return future?.isNotEmpty()
    }

    /**
     * Method for observing unfinished work state by specific group.
     */
    fun observeHasUnfinishedWorksForUniqueWork(workId: String): Observable<Boolean> {
        // Repeated equal values are dropped, so observers see only changes between true and false.
        return workManager
            .getHasUnfinishedWorksObservable(workId)
            .distinctUntilChanged()
    }

    /**
     * Performs periodic work by creating a group by which you can filter it
     */
    fun runPeriodicWork(
        startWorkModel: StartWorkModel,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
        groupTag: String,
        useNetworkConstraint: Boolean = true,
        existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP,
        initialDelayMinutes: Long = 0
    ) {
        val data = populateData(startWorkModel)
        val builder = PeriodicWorkRequest.Builder(
            startWorkModel.workerClass,
            repeatInterval,
            repeatIntervalTimeUnit
        )
            .setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
            .setInputData(data)
        // adds the group tag to the request
        builder.addTag(groupTag)
        if (useNetworkConstraint) {
            builder.setConstraints(getNetworkConnectedConstraints())
        }

        workManager.enqueueUniquePeriodicWork(
            startWorkModel.workId,
            existingPeriodicWorkPolicy,
            builder.build()
        )
    }

    /**
     * Performs one time work with unique name by creating a group by which you can filter it
     */
    fun runUniqueWork(
        startWorkModel: StartWorkModel,
        priorityExistingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE,
        tag: String,
        initialDelayMs: Long = 0,
        useNetworkConstraint: Boolean = true
    ) {
        val data = populateData(startWorkModel)
        val request = buildOneTimeWorkRequest(
            data,
            startWorkModel.workerClass,
            tag,
            useNetworkConstraint,
            initialDelayMs
        )

        workManager.enqueueUniqueWork(
            startWorkModel.workId,
            priorityExistingWorkPolicy,
            listOf(request)
        )
    }

    /**
     * Performs chain of one time work with unique name by creating a group by which you can filter it
     */
    fun runUniqueWorkChain(
        workModels: Array<StartWorkModel>,
        priorityExistingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE,
        groupTag: String
    ) {
        // Fewer than two models throws IllegalStateException; use runUniqueWork for a single work.
        check(workModels.size >= 2) { "WorkModels should contains two or more elements" }
        // Only the first model's workId names the unique chain; the other workIds are not used as
        // names.
        val groupId = workModels.first().workId
        // Each model gets its own request id, stored input and network setting, with no initial
        // delay.
        val works = workModels.map {
            buildOneTimeWorkRequest(
                populateData(it),
                it.workerClass,
                groupTag,
                it.useNetworkConstraint,
                0
            )
        }
        workManager
            .beginUniqueWork(groupId, priorityExistingWorkPolicy, listOf(works.first()))
            .then(works.drop(1))
            .enqueue()
    }

    /**
     * Performs one time work by creating a group by which you can filter it
     */
    fun runWork(startWorkModel: StartWorkModel, groupTag: String, useNetworkConstraint: Boolean = true) {
        val data = populateData(startWorkModel)
        val request = buildOneTimeWorkRequest(
            data,
            startWorkModel.workerClass,
            groupTag,
            useNetworkConstraint,
            0
        )
        workManager.enqueue(listOf(request))
    }
}
