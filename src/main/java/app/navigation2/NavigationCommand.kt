/*
 * Commands that a navigator consumes. Back and PopToRoot are singletons that are matched by
 * identity. The two replace commands take a BaseBrowserFragment and expose it as a Fragment, and
 * ShowDialog carries a dialog.
 */
package app.navigation2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.config.SelfRegistrationResult
import ui.BaseBrowserFragment

sealed interface NavigationCommand {
    object Back : NavigationCommand
    object PopToRoot : NavigationCommand
    class ReplaceTop(fragment: BaseBrowserFragment) : NavigationCommand {
        val fragment: Fragment = fragment
    }
    class Replace(fragment: BaseBrowserFragment) : NavigationCommand {
        val fragment: Fragment = fragment
    }
    class Finish(result: SelfRegistrationResult) : NavigationCommand
    class ShowDialog(val dialog: DialogFragment) : NavigationCommand
}
