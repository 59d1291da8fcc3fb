package taskmodel

/**
 * How a task fetch shows its loader: the map mode the interactor works out from the pending state change,
 * the shift state and the route calculation (FORBIDDEN starts no fetch).
 */
typealias FetchTaskType = flex.task.MapMode
