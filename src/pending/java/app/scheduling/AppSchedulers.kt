package app.scheduling

import io.reactivex.Scheduler
import app.di5.AppProviders
import io.reactivex.android.schedulers.AndroidSchedulers
import kd.MainThreadScheduler

/**
 * Supplies the shared IO scheduler from AppProviders and the Android main-thread scheduler.
 */
class AppSchedulers : SchedulersComponent {

    override fun getIoScheduler(): Scheduler = AppProviders.io

    override fun getMainScheduler(): MainThreadScheduler = AndroidSchedulers.mainThread()
}
