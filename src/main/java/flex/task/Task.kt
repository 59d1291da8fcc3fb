package flex.task

/**
 * The courier task (Task2) under the name that this package's importers use.
 */
typealias Task = Task2
