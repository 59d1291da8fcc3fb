/*
 * Drives the delivery task presenter through its lifecycle against a view that only records calls,
 * then checks what it showed. The presenter comes from its factory, which takes one provider
 * lambda per dependency. Dependencies this path must not reach are proxies that throw on any call,
 * and the error sender rethrows each reported error as an AssertionError. The steps run in a fixed
 * order: arguments, lifecycle binding, view attach, view creation, then STARTED. Results arrive
 * asynchronously, so the test polls the recorded calls while idling the Robolectric main looper.
 */
package ru.renlero.flex.tasks

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.delivery3.PostingApi
import app.delivery3.TaskStateInteractor
import app.delivery3.TimeRangeRepository
import app.factory.ResourceStrings
import app.navigation3.NavigationAppChooserPresenter
import app.scheduling.AppSchedulers
import app.settings.UserNavigationAppStore
import app.task2.TaskDisplayState
import app.tasks2.TaskCompleteInteractor
import io.reactivex.Completable
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reporting.UnknownErrorSender
import ru.renlero.flex.R
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.navigator.NavigationAppChooser
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryPresenterFactory
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryTaskView
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryView
import time.ClockService

/**
 * A delivery task's screen (its presenter as DeliveryPresenterFactory builds it, over the task repository and the
 * stand-in backend): the task opens with its orders and the state button's text, and the state button starts it (the
 * view's creation only arms the button).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TasksTestApp::class)
class DeliveryTaskScreenTest {

    /** What the job doesn't reach: any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected ${method.name}")
        } as T

    @Test
    fun deliveryTaskOpensWithItsOrdersAndTheStateButtonStartsIt() {
        val app = RuntimeEnvironment.getApplication() as TasksTestApp
        // Blocks until WorkManager has cancelled all unfinished work, so no work queued before
        // this test runs during it.
        app.workManager().cancelAllWork().result.get()
        val settings = app.userPreferencesRepository()
        // loadStatusHistory completes at once and updateStatus does nothing, so state changes
        // never wait on posting.
        val notifications = object : PostingApi {
            override fun loadStatusHistory(id: Long): Completable = Completable.complete()
            override fun updateStatus(id: Long, value: String) = Unit
        }
        // The interactor works over the app's tasks repository; its completion interactor and time
        // range repository throw if called.
        val interactor = TaskStateInteractor(app.tasksRepository, unused<TaskCompleteInteractor>(), settings, notifications,
            unused<TimeRangeRepository>(), FeatureFlagCheckerImpl(settings))
        // The clock reports the current device time, claims a ready cache and completes
        // getIdentity immediately.
        val clock = ClockService(object : time2.TrueTimeInteractor {
            override fun now() = java.util.Date()
            override fun setCacheEnabled(enabled: Boolean) = Unit
            override fun isCacheReady() = true
            override fun getIdentity(): Completable = Completable.complete()
        })
        val errorSender = object : UnknownErrorSender {
            override fun sendToDevelopers(throwable: Throwable, errorId: String) = throw AssertionError(errorId, throwable)
        }
        val presenter = DeliveryPresenterFactory({ settings }, { errorSender }, { Router(emptySet()) }, { interactor },
            { ResourceStrings(app) }, { clock }, { AppSchedulers() },
            { NavigationAppChooserPresenter(UserNavigationAppStore(settings), NavigationAppChooser(app), app) }).get() as DeliveryView

        // The proxy appends to this list, and readers copy it under its lock, so a read never sees
        // a half-done append.
        val calls = Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
        // Each view call is stored as its name and arguments, with an empty list when there are
        // none, and returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeliveryTaskView::class.java)) { _, method, args ->
            calls.add(method.name to args.orEmpty().toList())
            null
        } as DeliveryTaskView
        // The registry starts at INITIALIZED; the test moves it forward by hand.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        presenter.initFromArguments(TasksNavGraphApi.TaskDetailScreen.Args(1))
        presenter.bindLifecycle(owner.lifecycle)
        presenter.attachView(view)
        // the view is made: the state button is armed, nothing is sent before a tap
        presenter.onViewCreated()
        // Runs every task posted to the main looper before the recorded calls are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Keeping only subscribeOnStateButton entries and expecting exactly one shows the button
        // was armed once.
        assertEquals(listOf("subscribeOnStateButton"), calls.map { it.first }.filter { it == "subscribeOnStateButton" })
        owner.lifecycle.currentState = Lifecycle.State.STARTED

        // Polls for up to 20 s, every 50 ms, and returns the latest shown task once the latest
        // setStateText argument list is exactly [stateText]; on timeout it fails with every
        // recorded call name.
        fun shownTask(stateText: Int): DeliveryTask {
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val last = synchronized(calls) { calls.toList() }
                // Null until a showTask has been recorded; otherwise its first argument.
                val task = last.lastOrNull { it.first == "showTask" }?.second?.first() as DeliveryTask?
                if (task != null && last.lastOrNull { it.first == "setStateText" }?.second == listOf(stateText)) return task
                Thread.sleep(50)
            }
            throw AssertionError("not shown: ${calls.map { it.first }}")
        }

        // the stand-in's task 1 has not started and its window (15 Dec) has passed: the button offers the reset
        val task = shownTask(R.string.task_state_text_reset)
        assertEquals(1L to listOf("Order 5001"), task.id to task.orders.map { it.name })

        // After the click, the poll waits until setStateText carries the on-way text, and the task
        // shown alongside must be ON_WAY.
        presenter.onStateButtonClick("Start")
        assertEquals(TaskDisplayState.ON_WAY, shownTask(R.string.task_state_text_on_way).state)
    }
}
