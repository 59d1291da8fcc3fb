/*
 * Builds MemoComponent by hand, with reflection proxies for its dependencies and for the view, and
 * takes the presenter from the injected fragment. It drives the presenter as the screen would:
 * attach the view, set arguments, change the text, then save. It then polls the router until a
 * finish command appears, checks that its result reports the memo saved, and reads task 2 back
 * from LocalBackend to see the saved text.
 */
package ru.renlero.flex.memo

import app.data.di.DatabaseApiFactory
import app.di.factories.GsonFactory
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import reporting.UnknownErrorSender
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.flextasklist.TaskListApi
import ru.renlero.flex.memo.injection.DaggerMemoComponent
import ru.renlero.flex.memo.injection.MemoComponent
import ru.renlero.flex.memo.navigation.MemoNavGraph
import ru.renlero.flex.memo.presentation.MemoFragment
import ru.renlero.flex.memo.presentation.MemoView
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import java.lang.reflect.Proxy

/** Memo job: the memo screen's presenter as its component builds it saves the memo on the stand-in and closes with the result. */
@RunWith(RobolectricTestRunner::class)
class MemoScreenTest {

    @Test
    fun aChangedMemoIsSavedOnTheServerAndTheScreenClosesWithItsResult() {
        val app = RuntimeEnvironment.getApplication()
        // A router with no screens of its own; the test only reads its routeEvents.
        val router = Router(emptySet())
        val retrofit = Retrofit.Builder().baseUrl(LocalBackend.url())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.InstanceHolder.INSTANCE.get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // The app's own database factory builds the database; the cast to TasksDatabase gives
        // access to taskStorage for the component.
        val storage = (DatabaseApiFactory(javax.inject.Provider<Any> { app }, 0).get() as TasksDatabase).taskStorage()
        // Every call on this sender returns null and does nothing.
        val errors = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UnknownErrorSender::class.java)) { _, _, _ -> null }
        // Each Dependencies getter is answered by its method name from the map; a name not in the
        // map yields null.
        val dependencies = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MemoComponent.Dependencies::class.java)) { _, method, _ ->
            mapOf("appContext" to app, "router" to router, "retrofit" to retrofit, "taskDao" to storage, "getUnknownErrorSender" to errors)[method.name]
        } as MemoComponent.Dependencies
        val saveEnabled = mutableListOf<Boolean>()
        // Records every setSaveEnabled argument in order. Methods returning a primitive boolean
        // get false, because a null there could not be unboxed.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MemoView::class.java)) { _, method, args ->
            if (method.name == "setSaveEnabled") saveEnabled += args[0] as Boolean
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as MemoView
        val fragment = MemoFragment()
        // Injection fills the fragment's presenterProvider, so the presenter gets the dependencies
        // above.
        DaggerMemoComponent.factory().create(dependencies).inject(fragment)
        val presenter = fragment.presenterProvider.get()

        presenter.attachView(view)
        // The 2 matches the task whose memo is read back at the end.
        presenter.initArguments(MemoNavGraph.MemoScreen.Args("", 2))
        // Whitespace-only text keeps saving disabled. Idling the main looper runs posted view
        // updates before the last recorded value is checked.
        presenter.onTextChanged("  ", false)
        ShadowLooper.idleMainLooper()
        assertEquals(false, saveEnabled.last())
        presenter.onTextChanged("Ring twice", false)
        ShadowLooper.idleMainLooper()
        assertEquals(true, saveEnabled.last())

        // Saving goes over the network off the main thread, so the finish event comes later.
        presenter.onSaveClick("Ring twice")
        // Polls for up to five seconds, idling the looper every 20 ms, until the router emits an
        // event.
        val deadline = System.currentTimeMillis() + 5000
        while (router.routeEvents.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        var command: RouteCommand? = null
        // If the deadline passed with no event, the `!!` fails the test here.
        router.routeEvents.value!!.handleAndExecuteNonNull { command = it }
        // Any other kind of close makes these casts throw ClassCastException.
        val result = ((command as RouteCommand.Finish).result as NavResult.Result<*>).data as MemoNavGraph.MemoScreen.Result
        assertEquals(true, result.isMemoSaved)
        // Reads the raw response through LocalBackend, with no mapper, to see what the server
        // stored for task 2.
        val sent = LocalBackend.api(TaskListApi::class.java).getTasks().blockingGet().tasks!!.first { it.id == 2L }.memo
        assertEquals("Ring twice", sent?.text)
    }
}
