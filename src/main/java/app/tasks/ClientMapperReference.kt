package app.tasks

import app.task.mapper.TaskMapper

/** Bound reference to [TaskMapper.map] */
fun clientMapperReference(clientMapper: TaskMapper) = clientMapper::toTask
