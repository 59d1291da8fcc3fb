package app.di.core

import ru.renlero.flex.common.domain.model.seller.SellerCargo
import ru.renlero.flex.common.domain.model.seller.SellerContent

/** Maps a stored seller cargo through its state and reject reason mappers. */
class SellerCargoMapper(
    val contentState: ContentState
) {
    val cargoMapper get() = contentState

    /** What the cargo of a pickup is: all containers, all postings, or both. */
    fun toContentKey(cargo: List<SellerCargo>): SellerContent.Type = when {
        cargo.all { it.type == SellerCargo.Type.CONTAINER } -> SellerContent.Type.CONTAINER
        cargo.all { it.type == SellerCargo.Type.POSTING } -> SellerContent.Type.POSTING
        else -> SellerContent.Type.COMPOSITE
    }
}
