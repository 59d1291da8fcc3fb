package app.giveoutconfig

import app.provider.WorkerReportInfoMapper
import dagger.internal.Factory

/**
 * Supplies the workers' report mapper to the device report that the giveout repository factory builds; a new one on each get().
 */
class PhotoLimitsFactory : Factory<WorkerReportInfoMapper> {
    override fun get(): WorkerReportInfoMapper = WorkerReportInfoMapper()

    object InstanceHolder {
        @JvmField
        val INSTANCE = PhotoLimitsFactory()
    }
}
