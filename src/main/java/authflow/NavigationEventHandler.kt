/*
 * Maps each FastEntryScreens event onto the activity's support fragment manager or onto finish. It
 * clears or pops the back stack, shows a dialog, pushes or replaces a screen, or closes the
 * activity on error and finish events.
 */
package authflow

import androidx.fragment.app.FragmentManager
import authdomain.FastEntryScreens
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.id.jalsano.main.AuthFlowActivity

class NavigationEventHandler(val activity: AuthFlowActivity) : FlowCollector<FastEntryScreens> {
    override suspend fun emit(value: FastEntryScreens) {
        val fragmentManager = activity.supportFragmentManager
        when (value) {
            FastEntryScreens.ClearBackStack -> {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            FastEntryScreens.Back -> {
                // With nothing on the back stack, Back finishes the activity instead of popping.
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    activity.finish()
                }
            }

            is FastEntryScreens.BiometryArgsScreen -> {
                // The dialog is shown with no tag.
                value.dialog.show(fragmentManager, null)
            }

            is FastEntryScreens.OpenScreen -> {
                AuthFlowActivity.showScreen(fragmentManager, value.screen, true)
            }

            is FastEntryScreens.ReplaceScreen -> {
                // With entries present, the top one is popped before the new screen is shown with
                // true. With an empty stack, nothing is popped and the screen is shown with false.
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                    AuthFlowActivity.showScreen(fragmentManager, value.screen, true)
                } else {
                    AuthFlowActivity.showScreen(fragmentManager, value.screen, false)
                }
            }

            is FastEntryScreens.ErrorUiEvent -> {
                activity.finish()
            }
            is FastEntryScreens.Finished -> {
                activity.finish()
            }
        }
    }
}
