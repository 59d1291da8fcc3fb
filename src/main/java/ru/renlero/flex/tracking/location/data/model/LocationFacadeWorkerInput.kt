package ru.renlero.flex.tracking.location.data.model

/**
 * Входные данные для воркера LocationFacadeWorker
 *
 * @property workId Уникальный идентификатор задания воркера
 * @property targetWorkerClassName Название класса, по которому будет сконструирован воркер
 * @property targetWorkerInput Входные данные для конечного воркера
 */
class LocationFacadeWorkerInput(
    val workId: String,
    val targetWorkerClassName: String,
    val targetWorkerInput: Map<String, String>
) {

    /**
     * Equal workIds always give the same chain name. For example, workId "42" gives
     * "LocationFacadeWorker42".
     */
    companion object {

        /**
         * Метод возвращает уникальное имя для цепочки воркеров, построенное из [workId]
         */
        fun getUniqueNameForChain(workId: String) = "LocationFacadeWorker$workId"
    }
}
