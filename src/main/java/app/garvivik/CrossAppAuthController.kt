/*
 * Drives a cross-app token refresh and turns its outcome into auth results, events and UI state.
 * refreshTokens reads the shared account's cookies, asks actionAuthRepository for a cross-app
 * token, writes any tokens the server returns back into the shared account, and passes the outcome
 * to handleAction. handleAction moves to the main dispatcher, first clears the in-progress flags,
 * the pending request and all exposed state, then reports to onAuthResultListener and AppModules
 * or opens AuthFlowActivity. Uncaught exceptions in scope reach handleError through
 * CrossAppExceptionHandler, which also ends in handleAction.
 */
package app.garvivik

import android.app.Application
import android.content.Intent
import galronex.auth.GalroNexSessionRepository as AccountSessionRepository
import galronex.auth.CookieParser
import galronex.auth.AuthCookieSync as LocalCookieSync
import galronex.auth.MessagePresenter
import app.account.SharedAccountInfo
import app.jalsano.data.ActionAuthRepository
import app.jalsano.data.JalsaNoActions
import app.auth.AppModules
import app.auth.AuthCancelled
import app.auth.AuthEvent
import app.auth.AuthFailed
import app.auth.LoginResult as AuthResult
import app.auth.di.AccountDataListener
import app.features.FeatureToggles
import app.auth.AuthLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import retrofit2.HttpException
import ru.renlero.id.jalsano.crossApp.CrossAppApi
import ru.renlero.id.jalsano.crossApp.CrossAppRequestDTO
import ru.renlero.id.jalsano.crossApp.CrossAppModalDTO.ModalDTO
import ru.renlero.id.jalsano.main.AuthFlowActivity

class CrossAppAuthController(
    val application: Application,
    val galroNexAccountManager: AccountSessionRepository,
    crossAppShownUserIdsHolder: CrossAppShownUserIdsStore,
    val api: CrossAppApi,
    actionAuthRepository: JalsaNoActions,
    val localCookieDataSource: LocalCookieSync,
    val galroNexNotifier: MessagePresenter,
    onAuthResultListener: AccountDataListener
) {

    /**
     * The constructor takes a JalsaNoActions and an AccountDataListener, and these two properties
     * expose them under the types the class calls: ActionAuthRepository and a plain result
     * callback.
     */
    val actionAuthRepository: ActionAuthRepository = actionAuthRepository
    val onAuthResultListener: (AuthResult) -> Unit = onAuthResultListener

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and
     * CrossAppExceptionHandler receives uncaught failures, so work launched here ends in
     * handleError.
     */
    val scope = (
        CoroutineScope(Dispatchers.IO) + SupervisorJob()
    ) + CrossAppExceptionHandler(this)

    // Каналы для уведомления внешнего мира о событиях
    private val eventFlow = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)
    /**
     * Capacity one with DROP_OLDEST means trySend never fails for lack of room; if collectors lag,
     * only one pending signal is kept, so several quick resets read as one.
     */
    val events: Flow<Unit> = eventFlow.receiveAsFlow()

    // Потоки для предоставления состояния во внешнем мире
    private val tokenState = MutableStateFlow<ModalDTO?>(null)
    /**
     * Null is the reset value written by handleAction; filterNotNull hides it, so collectors only
     * see real modal data.
     */
    val tokenStateFlow: Flow<ModalDTO> = tokenState.filterNotNull()
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    val errorState = MutableStateFlow(false)
    val errorFlow: StateFlow<Boolean> = errorState.asStateFlow()

    /**
     * Both flags are cleared on every handleAction call; only authInProgress is visible outside
     * the class.
     */
    private val requestInProgress = AtomicBoolean(false)
    val authInProgress = AtomicBoolean(false)

    // Данные запроса на рефреш токенов
    private var pendingRequest: CrossAppRequestDTO? = null

    /**
     * Each normal return ends in one handleAction call, Loading when there is no pending request
     * or no token and Authorized otherwise; CrossAppRefreshLambda calls it with its session id.
     */
    suspend fun refreshTokens(requestSessionId: String) {
        val requestDTO = pendingRequest
        // Without request data there is nothing to send, so the user sees the technical-error
        // message and the flow closes as Loading, which reports AuthFailed.
        if (requestDTO == null) {
            galroNexNotifier.showMessage(
                application.getString(ru.renlero.flex.R.string.galronex_error_technical_error_title)
            )
            handleAction(AuthState.Loading)
            return
        }

        // Читаем данные аккаунта, из которого взяты куки
        val accountSource = galroNexAccountManager.accountDataSource
        val sourceAccount = accountSource.findAccount()
        // Set only when the app name, cookie string, access token, refresh token and expiration
        // are all found, while the package may still be null; any gap leaves it null and later
        // skips the token write-back.
        var accountInfo: SharedAccountInfo? = null
        if (sourceAccount != null) {
            val sourceAccountManager = accountSource.accountManager
            val appName = sourceAccountManager.getUserData(sourceAccount, "ru.renlero.id.account.cookie.source.app.name")
            if (appName != null) {
                val appPackage = sourceAccountManager.getUserData(sourceAccount, "ru.renlero.id.account.cookie.source.app.package")
                val sourceCookieStr = sourceAccountManager.getUserData(sourceAccount, "ru.renlero.id.account.cookies")
                if (sourceCookieStr != null) {
                    val sourceCookies = accountSource.cookieParser.parseAccountCookies(sourceCookieStr)
                    val currentAccessToken = CookieParser.findCookieValue("__Secure-access-token", sourceCookies)
                    if (currentAccessToken != null) {
                        val currentRefreshToken = CookieParser.findCookieValue("__Secure-refresh-token", sourceCookies)
                        if (currentRefreshToken != null) {
                            val expirationTime = CookieParser.findExpirationTime(sourceCookies)
                            if (expirationTime != null) {
                                accountInfo = SharedAccountInfo(
                                    expirationTime,
                                    appName,
                                    appPackage,
                                    currentAccessToken,
                                    currentRefreshToken
                                )
                            }
                        }
                    }
                }
            }
        }

        val cookieSourceAppName = accountInfo?.cookieSourceAppName
        val cookieSourceAppPackage = accountInfo?.cookieSourceAppPackage

        // Получаем кросс токены
        val refreshCrossTokens = actionAuthRepository.requestCrossAppToken(requestSessionId, requestDTO)
        val newAuthToken = refreshCrossTokens?.authToken

        // A null response or one without authToken is treated like a missing request: message,
        // then Loading.
        if (refreshCrossTokens == null || newAuthToken == null) {
            galroNexNotifier.showMessage(
                application.getString(ru.renlero.flex.R.string.galronex_error_technical_error_title)
            )
            handleAction(AuthState.Loading)
            return
        }

        // Флашим куки
        localCookieDataSource.requestFlush()

        // Сохраняем новые куки в шаренный аккаунт, если оно присутствуют в ответе сервера
        val updatedTokens = refreshCrossTokens.updatedTokens
        // Write-back needs both server tokens and a known source app; otherwise pendingRequest is
        // cleared only later by handleAction.
        if (updatedTokens != null && cookieSourceAppName != null) {
            if (cookieSourceAppPackage != null) {
                val onSave = TokenUpdateBroadcaster(this, cookieSourceAppPackage)
                val accessToken = updatedTokens.sharedStoreAccessToken
                val refreshAccessToken = updatedTokens.sharedStoreRefreshToken
                val accountDataSource = galroNexAccountManager.accountDataSource
                val account = accountDataSource.findAccount()
                if (account != null) {
                    // Обновляем данные в аккаунте, подменяя токены
                    val accountManager = accountDataSource.accountManager
                    val cookieStr = accountManager.getUserData(account, "ru.renlero.id.account.cookies")
                    if (cookieStr != null) {
                        val cookies = accountDataSource.cookieParser.parseAccountCookies(cookieStr)
                        val oldAccessToken = CookieParser.findCookieValue("__Secure-access-token", cookies)
                        if (oldAccessToken != null) {
                            val oldRefreshAccessToken = CookieParser.findCookieValue("__Secure-refresh-token", cookies)
                            if (oldRefreshAccessToken != null) {
                                // replace swaps every occurrence of the old token text, e.g.
                                // "a=OLD_A; r=OLD_R" with NEW_A and NEW_R becomes "a=NEW_A;
                                // r=NEW_R"; the result goes to a separate key suffixed with the
                                // source app name, so the original cookie entry is not rewritten.
                                val updatedCookieString = cookieStr.replace(oldAccessToken, accessToken).replace(oldRefreshAccessToken, refreshAccessToken)
                                accountManager.setUserData(
                                    account,
                                    "ru.renlero.id.account.cookies.updated.tokens.cookie:$cookieSourceAppName",
                                    updatedCookieString
                                )
                            }
                        }
                    }

                    // Invoked whenever the account is found, even if the cookie string or old
                    // tokens were missing and nothing was written.
                    onSave.invoke()
                }
            }

            pendingRequest = null
        }

        // Reached even when write-back was skipped; success depends only on having received
        // newAuthToken.
        handleAction(AuthState.Authorized(newAuthToken))
    }

    // Блок с обработкой порождаемых ошибок
    fun handleError(e: Throwable) {
        AuthLogger.delegate.logError(e)

        // Only a 401 touches the session, and only when the stored source package equals this
        // app's package: cookies taken from another app stay intact, while this app's own are
        // cleared through clearSession.
        if (e is HttpException) {
            if (e.code() == 401) {
                // Проверяем, к какому приложению привязаны куки: если к нашему, то рвем сессию.
                // Если привязаны чужие, то мы их не трогаем
                val accountDataSource = galroNexAccountManager.accountDataSource
                val account = accountDataSource.findAccount()
                if (account != null) {
                    val accountManager = accountDataSource.accountManager
                    val cookieSourceAppName = accountManager.getUserData(account, "ru.renlero.id.account.cookie.source.app.package")
                    if (cookieSourceAppName != null && cookieSourceAppName == galroNexAccountManager.appPackage) {
                        galroNexAccountManager.clearSession(account)
                    }
                }
            }
        }

        // Every error, HTTP or not, ends the flow as Loading, which reports AuthFailed and emits
        // Logout.
        handleAction(AuthState.Loading)
    }

    /**
     * Launches on the main dispatcher inside scope, so callers on any thread return at once while
     * the listener, AppModules and startActivity run on the main thread.
     */
    fun handleAction(state: AuthState) {
        scope.launch(Dispatchers.Main) {
            // Сбрасываем состояния
            requestInProgress.set(false)
            authInProgress.set(false)
            pendingRequest = null
            eventFlow.trySend(Unit)
            tokenState.value = null
            loadingState.value = false
            errorState.value = false

            // В зависимости от состояния принимаем решение
            when (state) {
                is AuthState.Authorized -> {
                    val authToken = state.authToken
                    onAuthResultListener(AuthResult(isSignedIn = true, authTokenDTO = authToken))
                    AppModules.emit(AuthEvent.Login)
                }
                AuthState.Idle -> {
                    onAuthResultListener(AuthCancelled)
                    AppModules.emit(AuthEvent.Logout)
                }
                AuthState.Loading -> {
                    onAuthResultListener(AuthFailed)
                    AppModules.emit(AuthEvent.Logout)
                }
                // Показываем пользователю экран авторизации
                AuthState.Failed -> {
                    // Failed reports nothing to the listener and only opens AuthFlowActivity;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the Application
                    // context rather than an Activity.
                    AuthFlowActivity.createIntent(
                        application,
                        null,
                        !FeatureToggles.isEnabled()
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.let {
                        application.startActivity(it)
                    }
                }
            }
        }
    }
}
