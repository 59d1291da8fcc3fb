/*
 * Inspects each response after it returns and reacts to its status code, then returns the response
 * unchanged. A 401, or a 406 on a request without the Courier-info-update marker, broadcasts a
 * silent logout if the user is logged in, and 418 broadcasts a ban. On a 200, the x-o3-update-hash
 * header is compared with the stored hash. When they differ, user info is reloaded synchronously
 * on the calling network thread, and the hash is saved only if that reload succeeds. A lock shared
 * by all instances lets only one thread update at a time.
 */
package ru.renlero.flex.base.data.interceptor

import android.content.Context
import android.content.Intent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import io.reactivex.Completable
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import reporting.UnknownErrorSender
import timber.log.Timber
import io.reactivex.internal.observers.BlockingMultiObserver
import app.settings.UserInfoProvider
import app.settings.UserSettingsProvider
import app.support.generateCode
import app.rx2.hasHttpErrorCode
import extensions.tagOf

/**
 * The status code treated as a blocked user, which triggers the ban broadcast.
 */
private const val HTTP_BLOCKED_USER_ERROR = 418

class ResponseInterceptor(
    private val userGateway: UserInfoProvider,
    private val context: Context,
    private val unknownErrorSender: UnknownErrorSender,
    private val userPreferencesRepository: UserSettingsProvider
) : Interceptor {

    /**
     * An in-memory copy of the persisted hash, read at construction. It is volatile so that all
     * threads see writes from setCurrentUpdateHash.
     */
    @Volatile
    private var currentUpdateHash: String =
        userPreferencesRepository.updateHash.value

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Any other code, including other 2xx responses, passes through with no side effects.
        when (response.code) {
            200 -> handleUpdateHash(request, response)
            406 -> handleGalroNexBindingError(request)
            401 -> sendUnauthorizedEvent()
            HTTP_BLOCKED_USER_ERROR -> sendUserBannedEvent()
        }
        return response
    }

    private fun handleGalroNexBindingError(request: Request) {
        // A 406 on a request marked Courier-info-update does not trigger a logout, while any other
        // 406 is handled like a 401.
        val ignoreUpdateHash = request.header("Courier-info-update") != null
        if (!ignoreUpdateHash) sendUnauthorizedEvent()
    }

    private fun sendUnauthorizedEvent() {
        // The broadcast is sent only while the stored logged-in flag is true.
        if (userPreferencesRepository.isUserLoggedIn.value) {
            val intent = Intent("SHOULD_SILENT_LOGOUT_EVENT")
            context.sendBroadcast(intent)
        }
    }

    private fun sendUserBannedEvent() {
        val intent = Intent("BROADCAST_USER_BAN")
        context.sendBroadcast(intent)
    }

    private fun handleUpdateHash(request: Request, response: Response) {
        // A missing response header counts as an empty hash, so it can still differ from the
        // stored one and trigger an update.
        val ignoreUpdateHash = request.header("Ignore-update-hash") != null
        if (!ignoreUpdateHash) {
            val updateHash = response.header("x-o3-update-hash") ?: ""
            if (currentUpdateHash != updateHash) {
                val logger = Timber.Forest
                logger.tag(tagOf(this@ResponseInterceptor))
                logger.i("Update hash changed in request ${request.url} on $updateHash")
                // tryLock does not wait, so if another thread is updating, this response skips the
                // update and a later 200 with a differing hash tries again.
                if (lock.tryLock()) {
                    try {
                        // Marked requests only store the new hash, while other requests reload
                        // user info first.
                        if (request.header("Courier-info-update") != null) setUpdateHash(updateHash) else updateCourierInfo(updateHash)
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }

    private fun updateCourierInfo(newUpdateHash: String) {
        // The loaded value is discarded, because only completion or an error matters here.
        val completable: Completable = userGateway.loadUserInfo().ignoreElement()
        val observer = BlockingMultiObserver<Any>()
        completable.subscribe(observer)
        // Блокирующее ожидание завершения загрузки: результат — ошибка или null
        // (an interruption disposes the load and is returned as the error handled below)
        val error: Throwable? = observer.blockingGetError()
        // On failure the stored hash is left unchanged, so the next differing 200 response
        // triggers another reload.
        error?.let { handleUserInfoError(it) } ?: setUpdateHash(newUpdateHash)
    }

    private fun handleUserInfoError(error: Throwable) {
        // Errors matching 406 or 401 lead to the logout broadcast. Any other error is logged and
        // sent to developers with a generated code.
        if (error.hasHttpErrorCode(406, 401)) {
            sendUnauthorizedEvent()
        } else {
            val logger = Timber.Forest
            logger.tag(tagOf(this@ResponseInterceptor))
            logger.e(error)
            unknownErrorSender.sendToDevelopers(error, generateCode())
        }
    }

    private fun setUpdateHash(hash: String) {
        setCurrentUpdateHash(hash)
    }

    private fun setCurrentUpdateHash(value: String) {
        // The in-memory copy and the persisted preference are set to the same value.
        currentUpdateHash = value
        userPreferencesRepository.updateHash.value = value
    }

    companion object {
        /**
         * This lock lives in the companion object, so it is shared by every ResponseInterceptor
         * instance.
         */
        private val lock = ReentrantLock()
    }

}
