package ru.renlero.flex.navigation.core

/**
 * Selects which host runs navigation, from the activity down to the current fragment.
 */
enum class NavHost {
    ACTIVITY,                   // Activity navigation host
    PARENT_FRAGMENT,            // Parent navigation host for current fragment
    FRAGMENT                    // Current fragment's navigation host (if there's any)
}
