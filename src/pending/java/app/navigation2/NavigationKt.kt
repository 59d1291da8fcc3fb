package app.navigation2

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b_2
import ru.renlero.flex.R

fun FragmentManager.navigate(activity: Activity, navigationCommand: NavigationCommand) {
    // Identity checks work because PopToRoot and Back are singleton objects.
    if (navigationCommand === NavigationCommand.PopToRoot) {
        v(n_2(null, -1, 1), false)
    } else if (navigationCommand === NavigationCommand.Back) {
        // When E() is zero, Back finishes the activity instead.
        if (E() > 0) {
            Q()
        } else {
            activity.finish()
        }
    } else if (navigationCommand is NavigationCommand.ShowDialog) {
        navigationCommand.dialog.show(this, null)
    } else if (navigationCommand is NavigationCommand.Replace) {
        replaceFragment(this, navigationCommand.fragment, true)
    } else if (navigationCommand is NavigationCommand.ReplaceTop) {
        // With E() above zero, Q() runs first and the replacement joins the back stack; otherwise
        // it is not added.
        if (E() > 0) {
            Q()
            replaceFragment(this, navigationCommand.fragment, true)
        } else {
            replaceFragment(this, navigationCommand.fragment, false)
        }
    } else if (navigationCommand is NavigationCommand.Finish) {
        activity.finish()
    }
}

/**
 * Always targets R.id.fragment_container; tr.c(null) runs only when addToBackStack is true.
 */
fun replaceFragment(manager: FragmentManager, fragment: Fragment, addToBackStack: Boolean) {

    val tr = b_2(manager)
    tr.e(R.id.fragment_container, fragment, null)
    if (addToBackStack) {
        tr.c(null)
    }
    tr.p = true
    tr.f = 4099
    tr.i(false)
}
