package deliverymappers

/**
 * The order contents screen's content info mapper (CyreVexPresenter's cyreVexInfoMapper). The
 * presenter takes it and calls none of its members.
 */
class DeliveryInfoMapper
