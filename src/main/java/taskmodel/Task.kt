package taskmodel

/**
 * The courier task (flex.task.Task2) under the name that this package's importers use.
 */
typealias Task = flex.task.Task2
