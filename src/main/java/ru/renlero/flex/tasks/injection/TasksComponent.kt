package ru.renlero.flex.tasks.injection

import tasks.factory.TasksDependencies

/**
 * The task screens' component. Each screen looks its dependencies up under [Dependencies] and
 * builds its presenter from them (tasks.factory.TasksModule, also named TasksComponentImpl and
 * DaggerTasksComponent by its callers).
 */
interface TasksComponent {

    /** What the task screens take from the application component: the tasks module's dependencies. */
    interface Dependencies : TasksDependencies
}
