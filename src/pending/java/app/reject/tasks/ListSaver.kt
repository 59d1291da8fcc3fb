package app.reject.tasks

import ru.renlero.flex.common.domain.model.seller.SellerRejectReason

class ListSaver (
        private val task: DisclaimerButtonClickedLambda
) : (List<SellerRejectReason>) -> Unit {

    /**
     * Passes the whole list on unchanged; nothing is filtered or merged here.
     */
    override fun invoke(list: List<SellerRejectReason>) {
        task.taskStorage.replaceRejectReasons(list)
    }

}
