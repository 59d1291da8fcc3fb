package app.provider

/**
 * The device report's mappers as the report module hands them to WorkerReportStateProvider; the mapping of task rows
 * is report.collect.TaskReportInfoMapper, of workers the WorkInfo map in WorkerReportStateProvider.
 */
class TaskReportInfoMapper

class WorkerReportInfoMapper

typealias TaskReportInfoFactory = TaskReportInfoMapper
typealias WorkerReportInfoFactory = WorkerReportInfoMapper
