package ru.renlero.flex.navigation.core.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Removes the currently visible dialog fragment of the manager, if any, and adds this fragment.
 *
 * @param manager  [FragmentManager] where to make add.
 * @param tag      [String] tag for make add transaction.
 */
fun DialogFragment.replace(manager: FragmentManager, tag: String?) {
    // Only the first added and visible fragment is taken, and it is removed only if it is a
    // DialogFragment; any other visible fragment stays in place.
    val alreadyShowedFragment = manager.fragments.find { it.isAdded && it.isVisible }
    // The remove and the add share one transaction that is committed before this call returns, so
    // the swap is applied as one step.
    manager.transaction(true) {
        if (alreadyShowedFragment != null && alreadyShowedFragment is DialogFragment) {
            remove(alreadyShowedFragment)
        }
        add(this@replace, tag)
    }
}

/**
 * Adds this fragment to the manager without calling show(), only if it is neither visible nor added yet.
 *
 * @param manager  [FragmentManager] where to make add.
 * @param tag      [String] tag for make add transaction.
 */
fun DialogFragment.showSafe(manager: FragmentManager, tag: String?) {
    // Adding an instance that is already added throws an IllegalStateException, so a repeated call
    // is skipped instead.
    if (!isVisible && !isAdded) {
        manager.transaction(true) {
            add(this@showSafe, tag)
        }
    }
}
