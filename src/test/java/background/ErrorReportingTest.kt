package background

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import backend.LocalBackend
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.sentry.Sentry
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.worker.SlackWorker
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import start.StartedApp

/** Error reporting from the app's start: Sentry, and unknown errors sent to Slack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ErrorReportingTest {

    @get:Rule
    val start = StartedApp()

    /** RxAndroid's main-thread scheduler is made once per process: here it posts to this test's main looper. */
    @Before
    fun mainLooper() = RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }

    /** Sentry starts from its initializer, with a DSN whose host (.example) no event can reach. */
    @Test
    fun sentryStartsWithADsnThatPointsNowhere() {
        start.launch()

        assertTrue(Sentry.isEnabled())
        val dsn = Sentry.getCurrentScopes().options.dsn!!
        assertTrue(dsn, URI(dsn).host.endsWith(".example"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown screen's router (home's, as the task list would use it: the first commit has no entry to a task's details). */
    private fun router(main: MainActivity): Router {
        val shown = main.supportFragmentManager.fragments.last { it is BaseMvpFragment<*, *> }
        return (BaseMvpFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(shown) as BasePresenter<*>).router
    }

    private val taskDetails = NavAction.Global(TasksNavGraphApi.TaskDetailScreen::class, TasksNavGraphApi.TaskDetailScreen.Args(1, "CLIENT_DELIVERY"))

    /**
     * A task's details that the app can't read: the screen shows the error's code, which goes to Slack through
     * SlackWorker (`v1/slack/message`); the same error again within five minutes is not sent twice.
     */
    @Test
    fun anUnknownErrorIsSentToSlackOnce() {
        val task = LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.first { it["id"].asInt == 1 }
        val detail = task["detail"].deepCopy()
        task.getAsJsonObject("detail").addProperty("client", "unreadable")
        try {
            val main = start.signIn()
            val workManager = WorkManager.getInstance(main)
            fun reports() = workManager.getWorkInfosByTag(SlackWorker::class.java.name).get()
            fun errorShown() = texts(main.window.decorView).filter { it.startsWith("Error code: ") }
            router(main).start(taskDetails, NavHost.ACTIVITY)
            start.waitFor("the error's code") { errorShown().isNotEmpty() }
            start.waitFor("the Slack work") { reports().isNotEmpty() }
            val code = errorShown().first().removePrefix("Error code: ")

            assertEquals(ListenableWorker.Result.success(), BackgroundTestApp.runWork(workManager, SlackWorker::class.java))
            val message = LocalBackend.db.getAsJsonArray("slackMessages").last().toString()
            assertTrue(message, "ERROR_ID: $code" in message)

            router(main).replace(taskDetails, NavHost.ACTIVITY)
            start.waitFor("the error's code again") { errorShown().any { it != "Error code: $code" } }
            val checked = System.currentTimeMillis() + 2_000
            start.waitFor("the stored report's check") { System.currentTimeMillis() > checked }
            assertEquals(1, reports().size)
        } finally {
            task.add("detail", detail)
        }
    }
}
