/*
 * Declares a single no-argument init operation for implementations to provide.
 */
package ru.renlero.flex.base.data

interface Initializer {

    fun init()
}
