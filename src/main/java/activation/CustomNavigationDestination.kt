package activation

import androidx.fragment.app.Fragment

/** Where a self-registration screen can send the courier out of the flow. */
sealed interface CustomNavigationDestination {
    /** The app's main screen, under the self-registration activity. */
    object Main : CustomNavigationDestination
}

/** Leaves self-registration for [root]: the flow's activity finishes and the app's screen beneath shows. */
internal fun Fragment.navigate(root: CustomNavigationDestination) {
    when (root) {
        CustomNavigationDestination.Main -> requireActivity().finish()
    }
}
