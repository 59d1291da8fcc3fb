package taskcomplete.impl

import java.util.concurrent.Callable
import ru.renlero.flex.base.data.model.StartWorkModel

internal class StartUniqueWorkCallable(
    val owner: TaskCompleteRepositoryImpl,
    val startWorkModel: StartWorkModel
) : Callable<Unit> {

    override fun call() {
        // Submits with the global tag, unlike sendBankDone, which passes only the model.
        owner.workerHelper.runUniqueWork(startWorkModel, tag = "GLOBAL_WORKER_TAG")
    }
}
