package app.di.core

import app.reject.tasks.RejectPhotoMapper
import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectPhotoDb
import ru.renlero.flex.common.domain.model.seller.SellerRejectPhoto

/** Maps a seller pickup's reject photos. */
class SellerRejectPhotoMapper {
    fun map(model: List<SellerRejectPhotoDb>): List<SellerRejectPhoto> = RejectPhotoMapper(this).invoke(model)
}

/** The reject photo mapper under the name the completion repository gives it. */
typealias Analytics = SellerRejectPhotoMapper
