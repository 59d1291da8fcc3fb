package app.giveoutconfig

import app.provider.TaskReportInfoMapper
import dagger.internal.Factory

/**
 * Supplies the task rows' report mapper to the device report that the giveout repository factory builds; a new one on each get().
 */
class PhotoConfigFactory : Factory<TaskReportInfoMapper> {
    override fun get(): TaskReportInfoMapper = TaskReportInfoMapper()

    object InstanceHolder {
        @JvmField
        val INSTANCE = PhotoConfigFactory()
    }
}
