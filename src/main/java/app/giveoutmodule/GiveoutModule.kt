package app.giveoutmodule

/**
 * The root component's name for the hand-over (giveout) module, giveout.GiveoutModule: the Application builds one
 * and the component hands it to the giveout repository and use-case factories.
 */
typealias GiveoutModule = giveout.GiveoutModule
