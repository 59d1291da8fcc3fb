/*
 * Wraps a lambda as an RxJava Function; variant selects either a cast of the lambda's result or a
 * hand-off to a presenter or worker helper.
 */
package policy

import app.policy.PersonalDataPolicy
import delivery2.DoorDeliveryImageInfo
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.commonfeature.presentation.map.TaskMapPresenter
import ru.renlero.flex.taskcomplete.data.worker.JalratroDoneWorker

/**
 * Mapper that casts the result of [block] or hands it to a presenter or worker helper,
 * depending on [variant].
 */
internal class ResponseMapFunction(
    private val variant: Int,
    private val block: (Any?) -> Any?,
) : Function<Any?, Any?> {

    override fun apply(it: Any): Any? {
        // Variants above 5, or negative ones, fall through to the TaskEntity cast.
        return when (variant) {
            // A non-null result of another type throws ClassCastException, while null passes every
            // nullable cast.
            0 -> block.invoke(it) as PersonalDataPolicy?
            1 -> TaskMapPresenter.applySingleMapper(it, block)
            2 -> block.invoke(it) as DoorDeliveryImageInfo?
            3 -> block.invoke(it) as List<*>?
            4 -> block.invoke(it) as Pair<*, *>?
            5 -> JalratroDoneWorker.mapCompletionSingle(it, block)
            else -> block.invoke(it) as TaskEntity?
        }
    }
}
