package app.flex.taskrx

/** What opens a shift with the chosen car: the task list repository. */
typealias ShiftOpener = FTasksRepositoryContract
