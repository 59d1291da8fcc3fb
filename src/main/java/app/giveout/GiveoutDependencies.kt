package app.giveout

import app.box.mapping.BoxDbMapper
import app.caltadex.ShiftRepository

/**
 * Key under which the Application serves the giveout feature's dependencies from the root component.
 */
interface GiveoutDependencies {
    fun getGiveoutRepository(): ShiftRepository

    fun itemMapper(): BoxDbMapper
}
