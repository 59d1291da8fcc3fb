/*
 * Contract exposing a readable and writable Theme plus an update operation.
 */
package ru.renlero.flex.base.data

import ru.renlero.flex.base.data.model.Theme

interface ThemeManager {
    var theme: Theme
    fun update()
}
