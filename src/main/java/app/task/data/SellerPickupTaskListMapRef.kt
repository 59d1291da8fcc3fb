package app.task.data

import app.di.core.AppState
import java.util.ArrayList
import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb

class SellerPickupTaskListMapRef(private val receiver: AppState) :
    (List<SellerPickupTaskDb>) -> List<Any?> {

    override fun invoke(p1: List<SellerPickupTaskDb>): List<Any?> {
        val iterator = p1.iterator()
        // Results keep the input order. An empty input returns an empty list without calling the
        // receiver.
        val arrayList = ArrayList<Any?>(p1.size)
        while (iterator.hasNext()) {
            val model = iterator.next()
            arrayList.add(receiver.map(model))
        }
        return arrayList
    }
}
