package app.task.mapper

/**
 * The task map screen's task mapper (FlexTaskMapPresenter's mapTaskMapper). The presenter builds its
 * map tasks itself and calls none of its members.
 */
class MapTaskMapper
