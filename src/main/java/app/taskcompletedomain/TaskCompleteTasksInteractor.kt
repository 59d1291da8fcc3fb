package app.taskcompletedomain

import app.db.tasks.TaskStorage

/** The task store as the task-complete part's local source of tasks (the root component hands it on). */
class TaskCompleteTasksInteractor(val tasksDao: TaskStorage)
