/*
 * Routes a task list into TaskRepositoryImpl.filterFetched by casting the DeliveryApi receiver;
 * any other receiver type throws ClassCastException.
 */
package app.task.data

import app.delivery3.DeliveryApi

class FetchedListVerifierRef(private val receiver: DeliveryApi) :
    (List<Any?>) -> List<Any?> {

    override fun invoke(tasks: List<Any?>): List<Any?> {
        return TaskRepositoryImpl.filterFetched(receiver as TaskRepositoryImpl, tasks)
    }
}
