/*
 * Checks the router and navigator inside a real activity and fragment. A global action for
 * PickScreen carries a bundle into the fragment's arguments, and a second start of the same screen
 * is refused while it is shown. When the fragment finishes toward the activity host, its result
 * reaches a fragment-result listener under KEY and the back stack empties. HostActivity lists
 * PickScreen in its router, and PickFragment finishes through its own router.
 */
package ru.renlero.flex.navigation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.base.presentation.base.BaseInitActivity
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.navigator.NavigatorHolder
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.RouterHolder
import ru.renlero.flex.navigation.core.screen.FragmentScreen

@RunWith(RobolectricTestRunner::class)
class RouterNavigatorTest {

    /**
     * Uses a framework layout; screens are placed into android.R.id.content.
     */
    class HostActivity : BaseInitActivity(), RouterHolder {
        override val layoutResId = android.R.layout.simple_list_item_1
        /**
         * Listing PickScreen here is what lets a global action naming PickScreen::class be
         * resolved.
         */
        override val router = Router(setOf(PickScreen))
        override val childFragmentContainerId: Int get() = android.R.id.content
        var picked: Bundle? = null

        override fun initViews() {
            navigator = Navigator()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            observeNavigation(this)
            // The listener uses the activity as its lifecycle owner and stores the payload sent
            // under KEY in `picked`.
            supportFragmentManager.setFragmentResultListener(KEY, this) { _, bundle ->
                picked = bundle.getParcelable(NavResult.NAV_RESULT_PAYLOAD)
            }
        }
    }

    /**
     * Has its own navigator and a router with no screens; observeNavigation runs once its view
     * exists.
     */
    class PickFragment : Fragment(), NavigatorHolder, RouterHolder {
        override val navigator = Navigator()
        override val router = Router(emptySet())

        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext())

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            observeNavigation()
        }

        fun pick() {
            // The payload from the global action arrives under NAV_DESTINATION_PAYLOAD; the `!!`
            // fails if the screen was opened without one.
            val asked = requireArguments().getParcelable<Bundle>(NavScreen.NAV_DESTINATION_PAYLOAD)!!
            // Finishing toward the ACTIVITY host sends the result to the activity's listener under
            // KEY.
            router.finish(NavHost.ACTIVITY, NavResult.Result(KEY, bundleOf("picked" to asked.getString("item"))))
        }
    }

    object PickScreen : FragmentScreen {
        /**
         * The getter builds a new fragment on every access.
         */
        override val fragment: Fragment get() = PickFragment()
        /**
         * findFragmentByTag below finds the shown screen by this tag.
         */
        override val tag = "pick"
    }

    @Test
    fun globalScreenOpensWithPayloadAndReturnsItsResult() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.router.start(NavAction.Global(PickScreen::class, bundleOf("item" to "parcel 7")), NavHost.ACTIVITY)
        // Idling the main looper commits the fragment transaction before the checks.
        ShadowLooper.idleMainLooper()

        val fm = activity.supportFragmentManager
        val shown = fm.findFragmentByTag("pick") as PickFragment
        // The global start added exactly one back stack entry.
        assertEquals(1, fm.backStackEntryCount)
        // A second start of the same screen is refused while it is shown.
        activity.router.start(NavAction.Local(PickScreen), NavHost.ACTIVITY)
        ShadowLooper.idleMainLooper()
        assertEquals(1, fm.backStackEntryCount)

        // Finishing both delivers the result and pops the screen.
        shown.pick()
        ShadowLooper.idleMainLooper()

        assertEquals("parcel 7", activity.picked?.getString("picked"))
        assertEquals(0, fm.backStackEntryCount)
        assertNull(fm.findFragmentByTag("pick"))
    }

    companion object {
        /**
         * Shared by the activity's listener and the fragment's result, so both must use the same
         * key.
         */
        const val KEY = "KEY_PICK"
    }
}
