package app.di.core

/** A seller cargo's state mapper together with its reject reason mapper. */
class ContentState(
    val stateMapper: SellerCargoStateMapper,
    val rejectReasonMapper: SellerRejectReasonMapper
) {
    val typeMapper = SellerCargoTypeMapper()
}
