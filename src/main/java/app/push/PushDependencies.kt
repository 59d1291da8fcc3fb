package app.push

/**
 * Key under which the Application serves the push feature's dependencies from the root component.
 */
interface PushDependencies
