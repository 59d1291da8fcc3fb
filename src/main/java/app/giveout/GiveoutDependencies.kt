package app.giveout

/**
 * Key under which the Application serves the giveout feature's dependencies from the root component.
 */
interface GiveoutDependencies
