package app.giveoutmodule

/**
 * The giveout module of the root component: getGiveoutRepository() hands it to the giveout repository.
 */
class GiveoutModule
