package ru.renlero.flex.navigation.core.extension

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.screen.FragmentScreen

/**
 * Find [Fragment] containing the [screen]s fragment.
 *
 * @param screen    The screen to be transferred to the fragment.
 * @param arguments Arguments to pass to fragment.
 */
fun FragmentManager.findFragmentOrInstantiate(
    screen: FragmentScreen,
    arguments: Parcelable? = null
): Fragment =
    fragments.find { it.tag == screen.tag } ?: screen.fragment.withPayload(arguments)

/**
 * Check if given fragment is already on top of fragment manager
 */
fun FragmentManager.isFragmentAlreadyOnTop(tag: String): Boolean {
    // If no fragment is visible, the tag comparison is against null and gives false.
    val alreadyShowedFragment = fragments.find { it.isAdded && it.isVisible }
    return tag == alreadyShowedFragment?.tag
}

/**
 * Check if given fragment is already in the backstack
 */
fun FragmentManager.isFragmentInStack(tag: String?): Boolean {
    // This walks from the newest entry to the oldest and gives false for an empty back stack. Only
    // entries whose addToBackStack name equals the tag match.
    for (i in (backStackEntryCount - 1) downTo 0) {
        val backStackEntry = getBackStackEntryAt(i)
        if (backStackEntry.name == tag) {
            return true
        }
    }
    return false
}

/**
 * [FragmentManager] extension function that is an analog similar to
 * [Fragment.setFragmentResult][Fragment.setFragmentResult] method.
 * Using NavResult can send data to previous fragment.
 * Or you can just send to event to a Fragment without data
 * Using by fragment that pull up dialog or modal from this.
 *
 * @param result [NavResult] where payload if success.
 */
fun FragmentManager.setFragmentResult(result: NavResult) {
    val payload = when (result) {
        is NavResult.Result<*> -> bundleOf("NAV_RESULT_PAYLOAD" to result.data)
        is NavResult.Event -> bundleOf()
    }
    // If no listener is set for the key, the manager keeps only the latest result until one is
    // registered.
    setFragmentResult(result.requestKey, payload)
}

/**
 * Runs [action] on a new [FragmentTransaction] of this manager and commits it,
 * immediately or not, allowing state loss or not. Does nothing if the manager is null.
 */
internal inline fun FragmentManager?.transaction(
    immediately: Boolean = false,
    allowStateLoss: Boolean = true,
    action: FragmentTransaction.() -> Unit,
) {
    // A null manager makes the call a no-op, and the action never runs.
    if (this == null) {
        return
    }

    // With the commitNow variants the action must not call addToBackStack, or the commit throws.
    if (immediately) {
        val transaction = this.beginTransaction()
        transaction.action()
        // Allowing state loss avoids the exception on commits made after state is saved, but the
        // change may be missing after a restore.
        if (allowStateLoss) {
            transaction.commitNowAllowingStateLoss()
        } else {
            transaction.commitNow()
        }
    } else {
        // A plain commit only schedules the change, so the change is not yet applied when this
        // returns.
        val transaction = this.beginTransaction()
        transaction.action()
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }
}
