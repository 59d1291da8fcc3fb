/*
 * Declares the warehouse screen contracts, each both a fragment screen and a graph member; the
 * shift state screen also nests a click callback.
 */
package ru.renlero.flex.navigation.global

import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.screen.FragmentScreen

interface WarehouseNavGraphApi : NavGraphApi {

    interface ShiftStateScreen : FragmentScreen, WarehouseNavGraphApi {
        interface UpdateTaskListener {
            fun onUpdateTasksClick()
        }
    }

    interface PrepareToWorkScreen : FragmentScreen, WarehouseNavGraphApi

}
