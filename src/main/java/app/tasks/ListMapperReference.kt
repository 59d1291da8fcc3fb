package app.tasks

import app.task.mapper.TaskMapper

/** Bound reference to [TaskMapper.map] */
fun listMapperReference(taskMapper: TaskMapper) = taskMapper::toTasks
