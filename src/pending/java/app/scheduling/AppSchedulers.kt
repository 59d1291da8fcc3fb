package app.scheduling

import id.Scheduler
import app.di5.AppProviders
import kd.AndroidSchedulers
import kd.MainThreadScheduler

/**
 * Supplies the shared IO scheduler from AppProviders and the Android main-thread scheduler.
 */
class AppSchedulers : SchedulersComponent {

    override fun getIoScheduler(): Scheduler = AppProviders.io

    override fun getMainScheduler(): MainThreadScheduler = AndroidSchedulers.mainThread()
}
