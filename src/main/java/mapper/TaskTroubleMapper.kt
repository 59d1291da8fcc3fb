package mapper

/** The reasons interactor's task problem mapper; the interactor holds it and keys the problems itself. */
class TaskTroubleMapper
