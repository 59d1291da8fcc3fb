package app.giveout

import app.box.mapping.BoxDbMapper

/**
 * Key under which the Application serves the giveout feature's dependencies from the root component.
 */
interface GiveoutDependencies {
    fun itemMapper(): BoxDbMapper
}
