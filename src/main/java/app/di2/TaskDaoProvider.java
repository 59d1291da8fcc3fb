/*
 * Adapts AppComponent to a Provider of TaskStorage: each get calls taskDao on the component again,
 * and Dagger's check throws on null.
 */
package app.di2;

import dagger.internal.Preconditions;

import app.db.tasks.TaskStorage;

public final class TaskDaoProvider implements javax.inject.Provider<TaskStorage> {

    public final AppComponent component;

    public TaskDaoProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public TaskStorage get() {
        TaskStorage taskStorage = this.component.taskDao();
        Preconditions.checkNotNullFromComponent(taskStorage);
        return taskStorage;
    }
}
