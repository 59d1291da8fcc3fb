/*
 * Navigation flags, both false by default: clearTop and ignoreBackstack.
 */
package ru.renlero.flex.navigation.core

data class NavOptions(
    val clearTop: Boolean = false,
    val ignoreBackstack: Boolean = false
)
