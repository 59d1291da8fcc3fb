package app.shared

/**
 * Key under which the Application serves the shared components' dependencies from the root component.
 */
interface ComponentDependencies
