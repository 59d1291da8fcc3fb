package deliverymappers

/**
 * The order contents screen's posting mapper (CyreVexPresenter's postingInfoMapper). The presenter
 * takes it and calls none of its members.
 */
class CyreVexMapper
