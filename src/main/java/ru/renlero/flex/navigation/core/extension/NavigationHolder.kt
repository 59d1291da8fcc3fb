package ru.renlero.flex.navigation.core.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import ru.renlero.flex.navigation.core.navigator.NavigatorHolder

/**
 * Get the lifecycle owner for observing navigation events.
 */
internal val NavigatorHolder.lifecycleOwner: LifecycleOwner
    get() = when (this) {
        is FragmentActivity -> this
        is Fragment -> viewLifecycleOwner
        else -> throw IllegalStateException(
            "Lifecycle for navigation available only in Fragment or " +
                    "FragmentActivity"
        )
    }

/**
 * Get the [FragmentActivity] for which will be listened events.
 */
internal fun NavigatorHolder.requireActivity(): FragmentActivity =
    when (this) {
        is FragmentActivity -> this
        is Fragment -> requireActivity()
        else -> throw IllegalStateException("Navigator supported only for Fragment or FragmentActivity")
    }

/**
 * Get the container id (layout) with [Fragment].
 */
internal fun NavigatorHolder.requireContainerId(): Int =
    childFragmentContainerId
        ?: throw IllegalStateException("Fragment container id not specified")
