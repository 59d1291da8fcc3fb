/*
 * Forwards an accepted cargo count, together with the fixed pickup id, to the owner's
 * zipPvzQuantity.
 */
package app.task.data

private class AcceptedCargoCountLambda(
    private val owner: TaskRepositoryImpl,
    private val pickupId: Long
) : (Int) -> Any? {

    /**
     * The pickup id is fixed when the object is built, so one instance serves only one pickup.
     */
    override fun invoke(acceptedCargoCount: Int): Any? = owner.zipPvzQuantity(pickupId, acceptedCargoCount)
}
