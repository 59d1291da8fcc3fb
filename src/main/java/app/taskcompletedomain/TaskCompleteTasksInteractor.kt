package app.taskcompletedomain

import app.db.tasks.TaskStorage

/**
 * The tasks store as the task-complete feature receives it from the root component.
 */
class TaskCompleteTasksInteractor(val tasksDao: TaskStorage)
