/*
 * Deletes the given point ids through the tracking DAO, with duplicates collapsed by toSet.
 */
package app.tracking.ping

internal class ClearPointsTask(
    private val owner: LocationTrackingRepository,
    private val pointIds: List<String>
) : Runnable {
    override fun run() {
        owner.trackingDao.deleteByIds(pointIds.toSet())
    }

}
