package taskmodel

/**
 * How a task fetch shows its loader. The task list presenter goes by declaration order: the first two
 * show the loader and hide it again (the second also the state change loader), FORBIDDEN starts no fetch.
 */
enum class FetchTaskType {
    WITH_BUTTON,
    CHANGE_STATE_LOADER,
    WITHOUT_LOADER,
    FORBIDDEN
}
