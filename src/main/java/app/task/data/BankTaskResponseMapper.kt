/*
 * Turns a bank task response into a task entity by handing it to the wrapped response mapper.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskResponse

class BankTaskResponseMapper(val mapper: BankTaskResponse.MapperToBankTaskEntity) : (BankTaskResponse) -> TaskEntity {
    override fun invoke(t: BankTaskResponse): TaskEntity =
            mapper.apply(t)
}
