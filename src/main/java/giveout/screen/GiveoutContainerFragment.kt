/*
 * Hosts the giveout flow. On first creation it reads the container arguments, picks the child
 * screen from the task type and starts it in its own child container. A cancel event from a child
 * finishes the hosting activity with the same event key. Back pops the child stack first and
 * removes the container itself only when that stack is empty.
 */
package giveout.screen

import android.os.Bundle
import app.injection.DependencyProvider
import giveout.GiveoutModule
import app.di.factory.AppComponent as DaggerFlexGiveoutComponent
import app.di.factory.AppDependencies
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.NavigatorFragment
import ru.renlero.flex.common.domain.model.flex.TaskType
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavOptions
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentEventListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.route.Route
import ru.renlero.flex.navigation.core.router.route.RouteCommand

class GiveoutContainerFragment : NavigatorFragment() {

    override val titleResId: Int? = null

    override val layoutId: Int = R.layout.fragment_giveout_container

    override val childFragmentContainerId: Int? = R.id.layout_container

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, so a recreated fragment does not start the child screen a
        // second time.
        if (savedInstanceState == null) {
            val args = this.requirePayload<GiveoutNavGraph.GiveoutContainerScreen.ContainerArgs>()
            // valueOf throws IllegalArgumentException if the string matches no TaskType constant,
            // for example a misspelled name.
            val taskType = TaskType.valueOf(args.taskTypeString)
            // The when is used as an expression, so it must cover every TaskType, and any new
            // constant needs a branch here.
            val (screen, argsScreen) = when (taskType) {
                TaskType.DROP,
                TaskType.PICKUP,
                TaskType.RETURN_UNCLAIMED_POSTINGS -> {
                    // DROP, PICKUP and RETURN_UNCLAIMED_POSTINGS share one screen, and only this
                    // branch passes the reasons along.
                    GiveoutNavGraph.DeliveryGiveoutScreen to
                            GiveoutNavGraph.DeliveryGiveoutScreen.DeliveryGiveoutArgs(
                                args.taskId,
                                args.taskTypeString,
                                args.reasons
                            )
                }
                TaskType.DELIVERY_TO_DOOR -> {
                    GiveoutNavGraph.DeliveryToDoorGiveoutScreen to
                            GiveoutNavGraph.DeliveryToDoorGiveoutScreen.DeliveryToDoorArgs(
                                args.taskId
                            )
                }
                TaskType.IDENTIFICATION_PVZ,
                TaskType.RELOCATE -> {
                    // These types can't open the container, so onCreate fails with an exception.
                    throw IllegalArgumentException("Task with ${args.taskTypeString} has to be done without giveout screen")
                }
            }
            executeNavigation(
                RouteCommand.Start(
                    Route(screen, argsScreen),
                    NavHost.FRAGMENT,
                    NavOptions(clearTop = true)
                )
            )
        }
    }

    override fun initViews() {
        // A cancel that any child posts under this key closes the whole activity and forwards the
        // same key as the result event.
        setFragmentEventListener(childFragmentManager, "KEY_TASK_CANCEL_REQUEST_KEY") {
            executeNavigation(
                RouteCommand.Finish(
                    NavHost.ACTIVITY,
                    NavResult.Event("KEY_TASK_CANCEL_REQUEST_KEY")
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        showActionBar()
    }

    override fun onBackPressed(): Boolean {
        // Both branches return true, so Back is always handled here: one child entry is popped if
        // any exist, otherwise this container is popped from its parent.
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            parentFragmentManager.popBackStack()
            true
        }
    }

    /**
     * The deps lookup casts the result to AppDependencies and throws ClassCastException if the
     * provider returns another type.
     */
    override fun initNavigator() {
        val dependenciesProvider = DependencyProvider.getFragmentDependencies(this)
        val deps = dependenciesProvider[AppDependencies::class.java] as AppDependencies
        // The component is built but not kept; the navigator is created directly
        DaggerFlexGiveoutComponent(GiveoutModule(), deps)
        navigator = Navigator()
    }
}
