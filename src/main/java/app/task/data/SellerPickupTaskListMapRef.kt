/*
 * Converts stored seller pickup tasks with the receiver's map, walking the input once and
 * collecting the results in the same order.
 */
package app.task.data

import app.di.core.AppState
import java.util.ArrayList
import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb

class SellerPickupTaskListMapRef(private val receiver: AppState) :
    (List<SellerPickupTaskDb>) -> List<Any?> {

    override fun invoke(tasks: List<SellerPickupTaskDb>): List<Any?> {
        val iterator = tasks.iterator()
        // Sized to the input up front, so the list never has to grow.
        val arrayList = ArrayList<Any?>(tasks.size)
        while (iterator.hasNext()) {
            val model = iterator.next()
            arrayList.add(receiver.map(model))
        }
        return arrayList
    }
}
