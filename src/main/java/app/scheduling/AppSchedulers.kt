/*
 * Supplies RxJava schedulers: the shared io pool for blocking work and the Android main thread for
 * UI.
 */
package app.scheduling

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class AppSchedulers : SchedulersComponent {

    override fun getIoScheduler(): Scheduler = io.reactivex.schedulers.Schedulers.io()

    override fun getMainScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
