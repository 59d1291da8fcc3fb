package ru.renlero.flex.cysavex

import android.location.Location
import androidx.room.Room
import ru.renlero.flex.common.data.entities.flex.FTaskEntity
import app.di4.CancellationSourceFactory
import backend.LocalBackend
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.cysavex.data.CancellationReasonsApi
import ru.renlero.flex.cysavex.domain.repository.CancellationReasonsRepository
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.tracking.location.data.LocationRequester
import javax.inject.Provider

/** Cancelling a task with a reason: the app's cancellation repository sends it to the stand-in and ends the stored task. */
@RunWith(RobolectricTestRunner::class)
class CancelTaskWithReasonTest {

    @Test
    fun aTaskCancelledWithAReasonIsUnclaimedOnTheBackendAndDoneInTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val store = Room.inMemoryDatabaseBuilder(app, TasksDatabase::class.java).allowMainThreadQueries().build().taskStore()
        store.insertTasks(arrayListOf(FTaskEntity().apply { id = 3; name = "Pickup" }))
        val here = Location("test").apply { latitude = 55.75; longitude = 37.61 }

        val repository = CancellationSourceFactory(
            Provider { LocalBackend.api(CancellationReasonsApi::class.java) },
            Provider { LocationRequester { Single.just(Result.success(here)) } },
            Provider { store },
            Provider { DebugSharedPreferences(app) }
        ).get() as CancellationReasonsRepository
        repository.sendCancellationReason(3, "2").blockingAwait()

        val task = LocalBackend.api(TaskListApi::class.java).getTasks().blockingGet().tasks!!.first { it.id == 3L }
        assertEquals("CANCEL", task.state)
        assertEquals("DONE", store.findTask(3)!!.state.name)
    }
}
