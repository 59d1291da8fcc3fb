/*
 * Declares reject operations as RxJava Singles and Completables: reason lists by element type or
 * by task, item and task previews, seller reject photos and reasons, and sending a rejection or a
 * task problem.
 */
package cysavex

import io.reactivex.Completable
import io.reactivex.Single
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.common.domain.model.seller.SellerRejectPhoto
import ru.renlero.flex.common.domain.model.seller.SellerRejectReason
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra
import ru.renlero.flex.cysavex.domain.model.Preview

/**
 * Reasons for rejecting items, postings and tasks and for reporting a task problem.
 */
interface CysaVexInteractor {

    /**
     * Single-element types use only the first id of elementIds, while group types use the whole
     * set. In CysaVexInteractorImpl an empty set makes first() throw.
     */
    fun rejectByType(rejectType: CysaVexExtra.Type, elementIds: Set<String>, rejectReason: RejectReason): Completable

    fun getTaskTroubleTypes(taskId: Long): Single<List<RejectReason>>

    fun sendTaskTrouble(taskId: Long, rejectReason: RejectReason): Completable

    fun rejectWithPhotos(taskId: Long, reasons: Set<RejectReason>, rejectPhotoUrl: List<String>): Completable

    fun getRejectReasons(rejectType: CysaVexExtra.Type): Single<List<RejectReason>>

    fun getItemPreview(itemUuid: String, type: CysaVexExtra.Type): Single<Preview.Item>

    fun getSellerRejectPhotos(taskId: Long): Single<List<SellerRejectPhoto>>

    fun getSellerRejectReasons(taskId: Long): Single<List<SellerRejectReason>>

    fun getPreview(taskId: Long): Single<Preview>
}
