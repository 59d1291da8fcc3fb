package ru.renlero.flex.taskcomplete.injection

import app.component.TaskCompleteDataModule

/** The task-complete component as the workers build it: the module that assembles its graph. */
typealias DaggerTaskCompleteComponent = TaskCompleteDataModule
