/*
 * Wraps a lambda as an RxJava Function; variant selects either a cast of the lambda's result or a
 * hand-off of the input and lambda to a worker or presenter helper.
 */
package policy

import android.location.Location
import app.policy.PersonalDataPolicy
import delivery2.DoorDeliveryImageInfo
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.taskcomplete.data.worker.OrderByDoorDoneWorker
import ru.renlero.flex.tasks.presentation.common.TaskInfoPresenter

/**
 * Mapper that casts the result of [block] or hands it to a worker or presenter helper,
 * depending on [variant].
 */
internal class ValueMapFunction(
    private val variant: Int,
    private val block: (Any?) -> Any?,
) : Function<Any?, Any?> {

    override fun apply(it: Any): Any? {
        // Any variant other than 0 to 5 reaches TaskInfoPresenter.mapState.
        return when (variant) {
            // A null result passes these nullable casts, while a non-null result of another type
            // throws ClassCastException.
            0 -> block.invoke(it) as PersonalDataPolicy?
            1 -> block.invoke(it) as DoorDeliveryImageInfo?
            2 -> block.invoke(it) as Location?
            3 -> block.invoke(it) as SingleSource<*>?
            4 -> OrderByDoorDoneWorker.mapCompletionSingle(it, block)
            5 -> block.invoke(it) as TaskEntity?
            else -> TaskInfoPresenter.mapState(it, block)
        }
    }
}
