package info

/** A closed task as its list shows it, under the package the list imports it from. */
typealias TaskInfo = task.info.TaskInfo
