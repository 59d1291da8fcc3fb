/*
 * Exposes a Router to code that needs to issue navigation commands.
 */
package ru.renlero.flex.navigation.core.router

interface RouterHolder {

    val router: Router
}
