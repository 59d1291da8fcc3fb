package taskmodel

/**
 * The courier task (flex.task.Task2) as an item of the task list.
 */
typealias TaskItem = flex.task.Task2
