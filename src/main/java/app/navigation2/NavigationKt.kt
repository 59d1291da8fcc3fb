package app.navigation2

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.renlero.flex.R

fun FragmentManager.navigate(activity: Activity, navigationCommand: NavigationCommand) {
    // Identity checks work because PopToRoot and Back are singleton objects.
    if (navigationCommand === NavigationCommand.PopToRoot) {
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } else if (navigationCommand === NavigationCommand.Back) {
        // When backStackEntryCount is zero, Back finishes the activity instead.
        if (backStackEntryCount > 0) {
            popBackStack()
        } else {
            activity.finish()
        }
    } else if (navigationCommand is NavigationCommand.ShowDialog) {
        navigationCommand.dialog.show(this, null)
    } else if (navigationCommand is NavigationCommand.Replace) {
        replaceFragment(this, navigationCommand.fragment, true)
    } else if (navigationCommand is NavigationCommand.ReplaceTop) {
        // With backStackEntryCount above zero, popBackStack runs first and the replacement joins the back stack; otherwise
        // it is not added.
        if (backStackEntryCount > 0) {
            popBackStack()
            replaceFragment(this, navigationCommand.fragment, true)
        } else {
            replaceFragment(this, navigationCommand.fragment, false)
        }
    } else if (navigationCommand is NavigationCommand.Finish) {
        activity.finish()
    }
}

/** The same as [FragmentManager.navigate], with the manager given first. */
@JvmName("navigateWith")
fun navigate(manager: FragmentManager, activity: Activity, navigationCommand: NavigationCommand) =
    manager.navigate(activity, navigationCommand)

/**
 * Always targets R.id.fragment_container; tr.c(null) runs only when addToBackStack is true.
 */
fun replaceFragment(manager: FragmentManager, fragment: Fragment, addToBackStack: Boolean) {

    val tr = manager.beginTransaction()
    tr.replace(R.id.fragment_container, fragment, null)
    if (addToBackStack) {
        tr.addToBackStack(null)
    }
    tr.setReorderingAllowed(true)
    tr.setTransition(4099)
    tr.commit()
}
