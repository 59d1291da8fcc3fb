/*
 * Contract with a single clear operation for implementations holding data.
 */
package ru.renlero.flex.base.data

interface Store {

    fun clear()
}
