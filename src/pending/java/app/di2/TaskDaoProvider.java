package app.di2;

import com.google.gson.internal.i_2;

import app.db.tasks.TaskStorage;

public final class TaskDaoProvider implements app.inject.Provider<TaskStorage> {

    public final AppComponent component;

    public TaskDaoProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public TaskStorage get() {
        TaskStorage taskStorage = this.component.taskDao();
        i_2.e(taskStorage);
        return taskStorage;
    }
}
