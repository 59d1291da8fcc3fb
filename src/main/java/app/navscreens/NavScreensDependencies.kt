package app.navscreens

/**
 * Key under which the Application serves the navigation screens' dependencies from the root component.
 */
interface NavScreensDependencies
