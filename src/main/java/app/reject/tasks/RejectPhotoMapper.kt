package app.reject.tasks

import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectPhotoDb
import ru.renlero.flex.common.domain.model.seller.SellerRejectPhoto
import app.di.core.SellerRejectPhotoMapper as SellerRejectPhotoDbMapper

// The mapper is only held as the bound receiver; the mapping itself is written out in invoke.
class RejectPhotoMapper(private val mapper: SellerRejectPhotoDbMapper) : (List<SellerRejectPhotoDb>) -> List<SellerRejectPhoto> {

    /**
     * Copies uuid, localPhotoUri and photoUrl one to one, in order; empty input gives an empty
     * list.
     */
    override fun invoke(model: List<SellerRejectPhotoDb>): List<SellerRejectPhoto> {
        return model.map { SellerRejectPhoto(it.uuid, it.localPhotoUri, it.photoUrl  )} 
    }
}
