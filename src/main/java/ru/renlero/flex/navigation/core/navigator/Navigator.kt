/*
 * Turns each RouteCommand into an activity start or a fragment transaction on behalf of a
 * NavigatorHolder, which must be a FragmentActivity or a Fragment. Activity screens go through
 * startActivity on the screen's own intent, with the payload and flags set on it. Fragment screens
 * go through a FragmentManager and container id, both chosen from the holder type and the
 * command's NavHost scope. Chain commands are carried out by calling start once for each route in
 * order.
 */
package ru.renlero.flex.navigation.core.navigator

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.extension.isFragmentAlreadyOnTop
import ru.renlero.flex.navigation.core.extension.isFragmentInStack
import ru.renlero.flex.navigation.core.extension.replace
import ru.renlero.flex.navigation.core.extension.requireActivity
import ru.renlero.flex.navigation.core.extension.requireContainerId
import ru.renlero.flex.navigation.core.extension.setFragmentResult
import ru.renlero.flex.navigation.core.extension.showSafe
import ru.renlero.flex.navigation.core.extension.withPayload
import ru.renlero.flex.navigation.core.router.route.ChainStrategy
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import ru.renlero.flex.navigation.core.screen.ActivityScreen
import ru.renlero.flex.navigation.core.screen.FragmentScreen

class Navigator {

    fun handleNavigation(holder: NavigatorHolder, command: RouteCommand) {
        when (command) {
            // Back runs the activity's own back handling, so NavHost plays no part here.
            RouteCommand.Back -> holder.requireActivity().onBackPressed()
            is RouteCommand.BackTo -> backTo(holder, command)
            is RouteCommand.Start -> start(holder, command)
            is RouteCommand.StartChain -> startChain(holder, command)
            is RouteCommand.Replace -> replace(holder, command)
            is RouteCommand.Finish -> finish(holder, command)
        }
    }

    private fun backTo(holder: NavigatorHolder, command: RouteCommand.BackTo) {
        val (screen, payload) = command.route
        when (screen) {
            is ActivityScreen -> {
                // withPayload and setFlags change screen.intent in place, so the intent started
                // below carries both. CLEAR_TOP with SINGLE_TOP removes the activities above an
                // existing instance and hands that instance the new intent instead of creating
                // another one.
                screen.intent
                    .withPayload(payload)
                    .setFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
                holder.requireActivity().startActivity(screen.intent)
            }
            is FragmentScreen -> backToFragment(holder, screen.fragment, screen.tag, command.navHost)
        }
    }

    private fun <T : Fragment> backToFragment(
        holder: NavigatorHolder,
        fragment: T,
        tag: String?,
        host: NavHost,
    ) {
        val fm = getFragmentManager(holder, host)
        // Dialog screens are rejected with IllegalStateException before anything is popped.
        if (fragment is DialogFragment) error("BackTo supported only for Fragment or FragmentActivity")

        var finalTag: String? = tag
        // If the tag is not on the stack, a null name with flags 0 pops only the top entry. For
        // example, with stack [A,B,C], a tag of B pops C and leaves B on top, and an absent tag X
        // also pops just C.
        if (!fm.isFragmentInStack(tag)) finalTag = null
        fm.popBackStack(finalTag, 0)
    }

    private fun clearFragmentManagerStack(holder: NavigatorHolder, host: NavHost) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry and leaves the back stack
        // empty.
        getFragmentManager(holder, host).popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun start(holder: NavigatorHolder, command: RouteCommand.Start) {
        val (screen, payload) = command.route
        val options = command.options
        when (screen) {
            is ActivityScreen -> {
                screen.intent
                    .withPayload(payload)
                    .setFlags(if (options.clearTop) FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP else FLAG_ACTIVITY_SINGLE_TOP)
                holder.requireActivity().startActivity(screen.intent)
            }
            is FragmentScreen -> {
                val fm = getFragmentManager(holder, command.navHost)
                val fragment = screen.fragment.withPayload(payload)
                if (options.clearTop) {
                    var finalTag: String? = screen.tag
                    if (!fm.isFragmentInStack(finalTag)) finalTag = null
                    // With clearTop, an existing entry for the tag is popped inclusively before a
                    // fresh instance is pushed. For example, [A,B,C] with start B becomes [A],
                    // then [A,B]. An absent tag pops nothing.
                    if (finalTag != null) fm.popBackStack(finalTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    startFragment(holder, fragment, screen.tag, command.navHost, command.options.ignoreBackstack)
                } else {
                    // Without clearTop, the start does nothing when a fragment with this tag is on
                    // top or is found anywhere in the manager, so the same tag is not pushed
                    // twice.
                    if (fm.isFragmentAlreadyOnTop(screen.tag)) return
                    if (fm.findFragmentByTag(screen.tag) != null) return
                    startFragment(holder, fragment, screen.tag, command.navHost, command.options.ignoreBackstack)
                }
            }
        }
    }

    private fun startFragment(
        holder: NavigatorHolder,
        fragment: Fragment,
        tag: String?,
        host: NavHost,
        ignoreBackStack: Boolean = false,
    ) {
        val fm = getFragmentManager(holder, host)
        when (fragment) {
            is DialogFragment -> fragment.showSafe(fm, tag)
            else -> {
                fm?.commit {
                    setReorderingAllowed(true)
                    replace(getContainerId(holder, host), fragment, tag)
                    // With ignoreBackStack, the transaction is not recorded, so Back cannot undo
                    // it.
                    if (!ignoreBackStack) addToBackStack(tag)
                }
            }
        }
    }

    private fun replace(holder: NavigatorHolder, command: RouteCommand.Replace) {
        val (screen, payload) = command.route
        when (screen) {
            is ActivityScreen -> {
                val act = holder.requireActivity()
                // Finishing first and then starting from the same activity leaves the replaced
                // activity out of the task.
                act.finish()

                act.startActivity(screen.intent.withPayload(payload))
            }
            is FragmentScreen -> {
                replaceFragment(
                    holder,
                    screen.fragment.withPayload(payload),
                    screen.tag,
                    command.navHost,
                )
            }
        }
    }

    private fun replaceFragment(holder: NavigatorHolder, fragment: Fragment, tag: String?, host: NavHost) {
        val fm = getFragmentManager(holder, host)
        when (fragment) {
            is DialogFragment -> fragment.replace(fm, tag)
            else -> {
                val containerId = getContainerId(holder, host)
                // popBackStack is queued before the commit, so the queued operations run in order:
                // the top entry is removed and then the new one is pushed. For example, [A,B]
                // replaced with C becomes [A,C].
                fm.popBackStack()
                fm.commit {
                    setReorderingAllowed(true)
                    replace(containerId, fragment, tag)
                    addToBackStack(tag)
                }
            }
        }
    }

    private fun startChain(holder: NavigatorHolder, command: RouteCommand.StartChain) {
        val screens = command.route
        // Throws before any navigation if a route in the chain is not a fragment screen.
        if (screens.any { it.screen !is FragmentScreen }) error("Only FragmentInstance should be used for deep link chain")
        when (command.strategy) {
            ChainStrategy.ROOT_CHAIN, ChainStrategy.DEFAULT -> {
                // ROOT_CHAIN empties the stack first and DEFAULT keeps it. Both then push every
                // screen through start, built from just the route and the host.
                if (command.strategy == ChainStrategy.ROOT_CHAIN) {
                    clearFragmentManagerStack(holder, command.navHost)
                }
                screens.forEach {
                    start(holder, RouteCommand.Start(it, command.navHost))
                }
            }

            ChainStrategy.DEEP_LINK -> {
                // DEEP_LINK always inspects the activity's manager, whatever navHost the command
                // has.
                val fm = holder.requireActivity().supportFragmentManager
                val top = screens.last()
                // If the last screen of the chain is already on top, only that entry is replaced,
                // which brings in the new payload. Otherwise the whole chain is started in order.
                if (fm.isFragmentAlreadyOnTop((top.screen as FragmentScreen).tag)) {
                    replace(holder, RouteCommand.Replace(top, command.navHost))
                } else {
                    screens.forEach {
                        start(holder, RouteCommand.Start(it, command.navHost))
                    }
                }
            }
        }
    }

    private fun finish(holder: NavigatorHolder, command: RouteCommand.Finish) {
        // An activity holder just finishes, and command.result is not used. A fragment holder is
        // passed both as holder and as the fragment to close.
        when (holder) {
            is FragmentActivity -> holder.finish()
            is Fragment -> finishFragment(holder, holder, command.navHost, command.result)
            else -> error("Navigator supported only for Fragment or FragmentActivity")
        }
    }

    private fun <T : Fragment> finishFragment(
        holder: NavigatorHolder,
        fragment: T,
        host: NavHost,
        result: NavResult?,
    ) {
        // A bottom sheet delivers its result and dismisses itself with state loss allowed, so
        // dismissal does not throw once state is saved.
        when (fragment) {
            is BottomSheetDialogFragment -> {
                result?.let { fragment.setFragmentResult(it) }
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // A fragment nested in a bottom sheet closes the whole sheet and sets the result
                // on the sheet, not on itself.
                if (fragment.parentFragment is BottomSheetDialogFragment) {
                    val sft = (fragment.parentFragment as BottomSheetDialogFragment)
                    result?.let { sft.setFragmentResult(it) }
                    sft.dismissAllowingStateLoss()
                } else {
                    result?.let { fragment.setFragmentResult(it) }
                    // A plain fragment sets its result and pops the top entry of the manager that
                    // the NavHost scope selects.
                    getFragmentManager(holder, host).popBackStack()
                }
            }
        }
    }

    /**
     * Resolves the container using the same scope rules as getFragmentManager, so transactions
     * target a container owned by the manager that runs them. Throws if the required parent does
     * not implement NavigatorHolder.
     */
    private fun getContainerId(holder: NavigatorHolder, scope: NavHost): Int {
        return when (holder) {
            is FragmentActivity -> holder.requireContainerId()
            is Fragment -> {
                when (scope) {
                    NavHost.ACTIVITY -> {
                        val act = holder.requireActivity() as? NavigatorHolder
                            ?: error("Parent activity should implement NavigatorHolder")
                        act.requireContainerId()
                    }
                    NavHost.PARENT_FRAGMENT -> {
                        val fragment = holder.parentFragment as? NavigatorHolder
                            ?: error("Parent fragment should implement NavigatorHolder")
                        fragment.requireContainerId()
                    }
                    NavHost.FRAGMENT -> {
                        holder.requireContainerId()
                    }
                }
            }
            else -> error("Navigator supported only for Fragment or FragmentActivity")
        }
    }

    private fun getFragmentManager(holder: NavigatorHolder, scope: NavHost): FragmentManager {
        return when (holder) {
            is FragmentActivity -> holder.supportFragmentManager
            is Fragment -> {
                when (scope) {
                    // ACTIVITY uses the activity's manager, PARENT_FRAGMENT uses the manager that
                    // holds this fragment, and FRAGMENT uses this fragment's child manager.
                    NavHost.ACTIVITY -> holder.requireActivity().supportFragmentManager
                    NavHost.PARENT_FRAGMENT -> holder.parentFragmentManager
                    NavHost.FRAGMENT -> holder.childFragmentManager
                }
            }
            else -> error("Navigator supported only for Fragment or FragmentActivity")
        }
    }
}
