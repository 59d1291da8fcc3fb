package ru.renlero.flex.tasks

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import app.jalvarex.JalvaRexFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.common.domain.model.TaskType
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.bank.BankDeliveryFragment
import ru.renlero.flex.tasks.presentation.clientdelivery.task.DeliveryTaskFragment
import ru.renlero.flex.tasks.presentation.clientreturn.task.ClientReturnTaskFragment
import ru.renlero.flex.tasks.presentation.clienttodoor.task.DeliveryToDoorTaskFragment
import ru.renlero.flex.tasks.presentation.common.detail.TaskDetailFragment
import ru.renlero.flex.tasks.presentation.jalratro.task.JalratroFragment
import ru.renlero.flex.tasks.presentation.principalpickup.PrincipalFragment
import ru.renlero.flex.tasks.presentation.pvz.task.PvzTaskFragment
import ru.renlero.flex.tasks.presentation.seller.task.SellerPickupTaskFragment
import start.StartedApp

/**
 * The task screens in the real app, signed in as a courier of the example data. The first commit has no list that
 * opens a task's details (the task list's cards are the shift's own tasks; nothing starts the details screen but
 * the order selection that returns to it), so each test opens the details screen through home's router, the way the
 * missing entry would, with the task's id and type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskScreensFromStartTest {

    @get:Rule
    val started = StartedApp()

    /** The app's WorkManager is one per process: the next test's app makes its own. */
    @After
    fun dropWorkManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "no $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens a task's details from home, as the task list would; from another task's details, in their place. */
    private fun openTask(main: FragmentActivity, id: Long, type: TaskType): TaskDetailFragment {
        val shown = fragments(main).filterIsInstance<TaskDetailFragment>().singleOrNull()
        val from = shown ?: fragments(main).first { it is JalvaRexFragment }
        val presenter = BaseMvpFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(from) as BasePresenter<*>
        val action = NavAction.Global(TasksNavGraphApi.TaskDetailScreen::class, TasksNavGraphApi.TaskDetailScreen.Args(id, type.name))
        if (shown == null) presenter.router.start(action, NavHost.ACTIVITY) else presenter.router.replace(action, NavHost.ACTIVITY)
        var detail: TaskDetailFragment? = null
        waitFor("details of task $id") { detail = fragments(main).filterIsInstance<TaskDetailFragment>().singleOrNull { it !== shown && it.isResumed }; detail != null }
        return detail!!
    }

    /** Each type opens its pair of screens (task, detail), the task's page showing the address the backend gives. */
    @Test
    fun eachTaskTypeOpensItsScreensWithTheTasksAddress() {
        val main = started.signIn()
        val tasks = listOf(
            Triple(1L, TaskType.CLIENT_DELIVERY, DeliveryTaskFragment::class.java) to "Moscow, Tverskaya st. 1, apt 5",
            Triple(2L, TaskType.PVZ_DELIVERY, PvzTaskFragment::class.java) to "Moscow, Arbat st. 10",
            Triple(4L, TaskType.JALRATRO_DELIVERY, JalratroFragment::class.java) to "Moscow, Lenina st. 3",
            Triple(5L, TaskType.CLIENT_RETURN, ClientReturnTaskFragment::class.java) to "Moscow, Mira ave. 20",
            Triple(6L, TaskType.PRINCIPAL_PICKUP, PrincipalFragment::class.java) to "Moscow, Sadovaya st. 8",
            Triple(7L, TaskType.SELLER_PICKUP, SellerPickupTaskFragment::class.java) to "Moscow, Novaya st. 4",
            Triple(8L, TaskType.BANK_CARD_DELIVERY, BankDeliveryFragment::class.java) to "Moscow, Pushkina st. 2",
            Triple(10L, TaskType.CLIENT_TO_DOOR_DELIVERY, DeliveryToDoorTaskFragment::class.java) to "Moscow, Tverskaya st. 1, apt 5",
        )
        val failed = mutableListOf<String>()
        for ((task, address) in tasks) {
            val (id, type, screen) = task
            val detail = openTask(main, id, type)
            var page: Fragment? = null
            try {
                waitFor("$type's page showing $address") {
                    page = detail.childFragmentManager.fragments.firstOrNull { screen.isInstance(it) }
                    page?.view?.let { address in texts(it) } == true
                }
            } catch (e: IllegalStateException) {
                failed += "$type: " + detail.childFragmentManager.fragments.map { it.javaClass.simpleName + " " + it.view?.let(::texts) }
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
