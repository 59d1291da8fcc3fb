/*
 * Sends a memo for task 2, padded with spaces, through MemoRepositoryImpl. The trimmed text is
 * then checked in two places: the local task storage and the task list that LocalBackend's
 * TaskListApi serves.
 */
package app.memo

import app.data.di.DatabaseApiFactory
import app.memo.sync.MemoRepositoryImpl
import backend.LocalBackend
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.memo.data.MemoApi

/** Memo job: a courier's memo on a task goes to the stand-in's v1/seller-memo and is kept with the task in the task store. */
@RunWith(RobolectricTestRunner::class)
class MemoRepositoryImplTest {

    @Test
    fun memoIsSentTrimmedAndKeptWithTheTask() {
        // A fresh database from DatabaseApiFactory; only its task storage is used.
        val storage = (DatabaseApiFactory(javax.inject.Provider<Any> { RuntimeEnvironment.getApplication() }, 0).get() as TasksDatabase).taskStorage()
        val repository = MemoRepositoryImpl(LocalBackend.api(MemoApi::class.java), storage)

        // The leading and trailing spaces must be gone both in what is kept and in what is sent.
        repository.saveAndSend(2, "  Ring twice, entrance 3  ").subscribeOn(Schedulers.io()).blockingAwait()

        // Read on the io scheduler; !! fails the test if no memo is stored for task 2.
        val kept = Single.fromCallable { storage.queryMemoByTask(2)!!.text }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Ring twice, entrance 3", kept)
        // !! fails if the response has no task list, and first throws if task 2 is absent from it.
        val sent = LocalBackend.api(TaskListApi::class.java).getTasks().blockingGet().tasks!!.first { it.id == 2L }.memo
        assertEquals("Ring twice, entrance 3", sent?.text)
    }
}
