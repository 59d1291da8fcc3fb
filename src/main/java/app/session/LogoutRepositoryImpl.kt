/*
 * Signs the user out in two ways. silentGalroNexLogout requests an anonymous cookie built from the
 * stored galroNex value and, on success, clears cookies and the push token. localLogout and
 * clearSessionAndRestart both cancel default-tagged work, clear every store, unregister push and
 * restart the main activity in a new task; the first defers this until subscription, the second
 * runs it at once.
 */
package app.session

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import push2.PushTokenManager
import ru.renlero.flex.auth.data.model.AnonymousCookieRequest
import ru.renlero.flex.auth.data.galronex.GalroNexApi
import ru.renlero.flex.base.data.Store
import ru.renlero.flex.base.data.worker.WorkerHelper
import app.screen.ScreenState
import app.settings.UserSettingsProvider
import io.reactivex.Completable

/**
 *  Signs out the user.
 */
class LogoutRepositoryImpl(
    val cookieManager: CookieManager,
    /** Holds the user's information.  */
    val userRepository: UserSettingsProvider,
    /** List of all registered local storages.  */
    val stores: Set<Store>,
    /** Work queue helper.  */
    val workerHelper: WorkerHelper,
    /** Application context.  */
    val context: Context,
    val galroNexApi: GalroNexApi,
    val ozonPushTokenManager: PushTokenManager
) : ScreenState {

    override fun silentGalroNexLogout(): Completable {
        val cr = AnonymousCookieRequest(userRepository.galroNex.value.toLong().toString())

        // doOnComplete runs the cleanup only if the request completes; an error skips it and fails
        // the returned Completable.
        return galroNexApi.requestAnonymousCookie(cr).doOnComplete(CookieClearRunnable(this, 0))
    }

    override fun localLogout(): Completable {
        val runnable = LogoutRunnable(this, 0)
        return Completable.fromRunnable(runnable)
    }

    override fun clearSessionAndRestart(): Unit? {
        val intent = Intent("ru.renlero.flex.MAIN_ACTIVITY")
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
        // existing back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        workerHelper.cancelAllWorkByTags(listOf("DEFAULT_WORKER_TAG"))
        for (store in stores) {
            store.clear()
        }
        ozonPushTokenManager.unregister()
        context.startActivity(intent)
        return Unit
    }
}
