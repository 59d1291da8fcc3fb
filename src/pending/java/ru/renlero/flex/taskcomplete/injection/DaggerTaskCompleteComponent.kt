package ru.renlero.flex.taskcomplete.injection

import app.component.TaskCompleteDataModule

/**
 * The task-complete graph under the name its callers use; TaskCompleteDataModule builds it.
 */
typealias DaggerTaskCompleteComponent = TaskCompleteDataModule
