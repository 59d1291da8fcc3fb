package app.valmezo

/**
 * Key under which the Application serves the ValmeZo timer feature's dependencies from the root component.
 */
interface ValmeZoDependencies
