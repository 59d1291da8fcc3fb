package app.rx2

import android.view.MenuItem
import android.view.View
import app.scheduling.SchedulersComponent
import java.util.concurrent.TimeUnit

/**
 * Allows at most one callback per 500 ms, so rapid repeat taps only fire once.
 */
fun View.clicks2(callback: (() -> Unit)?): ld.c_2 {
    return this.throttleClicks(500L, TimeUnit.MILLISECONDS, callback)
}

fun View.throttleClicks(debounce: Long, timeUnit: TimeUnit, callback: (() -> Unit)?): ld.c_2 {
    val clicks = zb.b_2.a(this).map(wb.a_2.a)
    // A null callback is still subscribed; each click then does nothing.
    return ie.d_2.i(clicks.throttleFirstOnMain(debounce, timeUnit), null, { _: Unit -> callback?.invoke() }, 3)
}

fun View.firstClick(callback: (() -> Unit)?): sd.j_2 {
    val clicks = zb.b_2.a(this).map(wb.a_2.a)
    val firstClick = clicks
        .firstOrError()
        .g(kd.a_2.a())
    return ie.d_2.e(firstClick, ie.d_2.b_5, UnitCallbackAction(callback))
}

fun MenuItem.menuItemClicks(callback: (() -> Unit)?): ld.c_2 {
    val clicks = zb.a_2(this).map(wb.a_2.a)
    // Uses the same 500 ms window as clicks2 for menu items.
    return ie.d_2.i(clicks.throttleFirstOnMain(500L, TimeUnit.MILLISECONDS), null, NullableUnitCallback(callback), 3)
}

/**
 * Null or already disposed handles are skipped, so repeated calls are harmless.
 */
fun disposeIfActive(disposable: ld.c_2?) {
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}

@Deprecated(
    message = "Use ioMain(schedulersFactory) instead. Inject schedulersFactory to constructor.",
    replaceWith = ReplaceWith("ioMain(schedulersFactory)")
)
fun <T : Any> id.o_2<T>.ioMain(): id.o_2<T> {
    return this.subscribeOn(je.a_2.c)
        .observeOn(kd.a_2.a())
}

/**
 * Upstream work is subscribed on io(), and results are delivered on mainThread().
 */
fun <T : Any> id.o_2<T>.ioMain(schedulersFactory: SchedulersComponent): id.o_2<T> {
    return this.subscribeOn(schedulersFactory.io())
        .observeOn(schedulersFactory.mainThread())
}

fun <T> id.f_2<T>.ioMain(schedulersFactory: SchedulersComponent): ud.t_2<T> {
    return this.l(schedulersFactory.io())
        .i(schedulersFactory.mainThread())
}

@Deprecated(
    message = "Use ioMain(schedulersFactory) instead. Inject schedulersFactory to constructor.",
    replaceWith = ReplaceWith("ioMain(schedulersFactory)")
)
fun id.b_2.ioMain(): td.p_2 {
    val subscribed = this.o(je.a_2.c)
    return td.p_2(subscribed, kd.a_2.a())
}

fun id.b_2.ioMain(schedulersFactory: SchedulersComponent): td.p_2 {
    val subscribed = this.o(schedulersFactory.io())
    // Fails at once with a clear message if no main-thread scheduler is supplied.
    val mainScheduler = schedulersFactory.mainThread() ?: throw NullPointerException("scheduler is null")
    return td.p_2(subscribed, mainScheduler)
}

@Deprecated(
    message = "Use ioMain(schedulersFactory) instead. Inject schedulersFactory to constructor.",
    replaceWith = ReplaceWith("ioMain(schedulersFactory)")
)
fun <T> id.x_2<T>.ioMain(): yd.r<T> {
    return this.k(je.a_2.c)
        .g(kd.a_2.a())
}

fun <T> id.x_2<T>.ioMain(schedulersFactory: SchedulersComponent): yd.r<T> {
    return this.k(schedulersFactory.io())
        .g(schedulersFactory.mainThread())
}

/**
 * throttleFirst emits the first item in each window and drops the rest until the window ends.
 * observeOn then moves delivery to the scheduler from kd.a_2.a().
 */
fun <T : Any> id.o_2<T>.throttleFirstOnMain(debounce: Long, timeUnit: TimeUnit): id.o_2<T> {
    return this.throttleFirst(debounce, timeUnit)
        .observeOn(kd.a_2.a())
}

fun <T> id.j_2<T>.ioMain(schedulersFactory: SchedulersComponent): vd.p_2<T> {
    // Both schedulers are checked for null before the chain is built.
    val ioScheduler = schedulersFactory.io() ?: throw NullPointerException("scheduler is null")
    val subscribed = vd.s_2(this, ioScheduler)
    val mainScheduler = schedulersFactory.mainThread() ?: throw NullPointerException("scheduler is null")
    return vd.p_2(subscribed, mainScheduler)
}

fun ld.c_2.addTo(serialDisposable: ld.f_2) {
    pd.d_2.g(serialDisposable.a, this)
}

fun Any.toJustSingle(): yd.p_2<Any> {
    return id.x_2.f(this)
}
