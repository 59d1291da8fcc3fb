/*
 * Holds the process-wide auth module and runs its startup and logout entry points. The config
 * field must be set before initialize, startLogout, get or component are called, because each goes
 * through requireConfig, which throws UninitializedConfigException while it is null. initialize
 * clears stored flags and may hook activity lifecycle callbacks. It then either starts state
 * observation on first launch or replays stored cookies on later launches, and finally loads
 * cookies, applies tokens and stores the required cookies for the domain. deliverResult hands a
 * LoginResult to onResult, and emit forwards AuthEvent values to eventListener when one is set.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import androidx.core.content.edit
import app.auth.di.AuthModule
import events.CookieEventListener
import logoutresult.LogoutResult
import authcore.IdLifecycleCallbacks
import kotlinx.coroutines.launch
import ru.renlero.id.exceptions.UninitializedConfigException
import ru.renlero.id.logout.presentation.LogoutActivity

object AppModules {

    fun startLogout(activity: Activity, resultCallback: (LogoutResult) -> Unit) {
        // The callback is set on the action component before LogoutActivity is started, so it is
        // in place when the activity runs.
        requireConfig().getActionComponent().apply {
            this.resultCallback = resultCallback
            activity.startActivity(Intent(activity, LogoutActivity::class.java))
        }
    }

    fun initialize(module: AuthModule) {
        module.preferences.edit {
            sharedPrefsKeys.forEach { remove(it) }
        }

        if (!module.getGalroNexConfig().shouldSkipLifecycleCallbacks) {
            module.getApplication().registerActivityLifecycleCallbacks(IdLifecycleCallbacks(module.messagePresenter))
        }

        // A missing flag key marks the first launch; the flag is written straight away, so later
        // calls take the else branch.
        val isFirstLaunch = !module.preferences
            .contains("first_launch_passed_prefs_key")
        val accountManager = module.crossAppController

        if (isFirstLaunch) {
            module.preferences.edit {
                putBoolean("first_launch_passed_prefs_key", true)
            }
            val onFinished = accountManager.value.onAuthResultListener
            module.ixbeToFlow.apply {
                onAuthFinished = onFinished
                scope.launch { observeState() }
            }
        } else {
            module.cookieHandler.apply {
                localCookieDataSource.getCookies()?.let(::handleNewCookies)
            }
        }

        // Runs on both branches, so cookies are reloaded from local storage after any first-launch
        // or replay work.
        module.cookieHandler.apply {
            cookies = localCookieDataSource.getCookies()
            applyUpdatedTokens()
        }

        requireConfig().getCookieTools().apply {
            storeCookies(domainUri, mapOf("Set-Cookie" to galroNexRequiredCookieSource.cookies))
        }
    }

    fun deliverResult(loginResult: LoginResult) {
        onResult?.invoke(loginResult)
        // Cleared after the call, so a registered callback receives at most one result.
        onResult = null
    }

    fun requireConfig(): AuthModule = config ?: throw UninitializedConfigException()

    /** The configured module, as [requireConfig] gives it. */
    fun get(): AuthModule = requireConfig()

    fun component(): AuthModule = requireConfig()

    val sharedPrefsKeys = listOf(
        "should_show_notification_prefs_key",
        "cross_app_mode_prefs_key"
    )

    @Volatile
    var config: AuthModule? = null
    /**
     * Lazy, so requireConfig only runs on the first read of value, not when AppModules loads.
     */
    val cookieJar = lazy { requireConfig().getHttpClientComponent() }
    var onResult: ((LoginResult) -> Unit)? = null

    /** Receives the session events (sign-in, sign-out, another user, new tokens) that the module emits. */
    var eventListener: CookieEventListener? = null

    fun emit(event: AuthEvent) {
        eventListener?.refresh(event)
    }
}
