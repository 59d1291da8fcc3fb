package authflow

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import app.antibot.AntibotChallengeChecker
import app.auth.LoginResult
import authdomain.FastEntryScreens
import authdomain.ItemModel
import galronex.auth.AuthCookieSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renlero.id.jalsano.biometry.data.dto.BiometryEntryActionDTO
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO
import screen.ScreenStateHolderContract

/**
 * The sign-in flow's pages: a stack of [ItemModel]s that deep links of the sign-in service push ("app://signin/otp"
 * opens the page "/otp"), and the [screens] its host shows. A page id is the page's url on the service; the first
 * page is the entry page (or the one [initialToken] names).
 */
class AuthFlowInteractor(
    initialToken: String?,
    private val application: Application,
) {
    /** The flow module's form; its page state holder opens the pages' outside links in the browser. */
    constructor(
        initialToken: String?,
        application: Application,
        sessionStore: SessionStore,
        cookieSync: AuthCookieSync,
        screenStateHolder: ScreenStateHolderContract,
        antibotChecker: AntibotChallengeChecker,
        cookieManager: CookieManager?,
    ) : this(initialToken, application) {
        this.screenStateHolder = screenStateHolder
        this.antibotChecker = antibotChecker
    }

    private var screenStateHolder: ScreenStateHolderContract? = null

    /** Waits, in the request that met the challenge, for the antibot page's outcome. */
    private var antibotChecker: AntibotChallengeChecker? = null

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val coroutineScope: CoroutineScope get() = scope

    private val stack = MutableStateFlow(listOf((initialToken ?: ENTRY_PAGE).let { ItemModel(it, ItemModel.Type.NATIVE, it, null) }))

    val screens = MutableSharedFlow<FastEntryScreens>(replay = 1, extraBufferCapacity = 8)

    /** Links the pages open in the browser; null closes the browser tab opened last. */
    val browserUrls = MutableSharedFlow<String?>(extraBufferCapacity = 8)

    fun openUrl(url: String) {
        browserUrls.tryEmit(url)
        screenStateHolder?.adapter?.intents?.tryEmit(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun close() {
        browserUrls.tryEmit(null)
    }

    fun items(): Flow<List<ItemModel>> = stack

    fun currentItem(): ItemModel = stack.value.last()

    /** Opens the page a sign-in deep link names; the service's own web pages open in the flow's web view. */
    fun openDeeplink(deeplink: String, phone: String? = currentItem().phone) {
        val uri = Uri.parse(deeplink)
        val item = when {
            uri.scheme == "http" || uri.scheme == "https" -> ItemModel(deeplink, ItemModel.Type.WEBVIEW, deeplink, phone)
            uri.path.isNullOrEmpty() || uri.path == "/" -> ItemModel(ENTRY_PAGE, ItemModel.Type.NATIVE, ENTRY_PAGE, phone)
            else -> ItemModel(uri.path!!, ItemModel.Type.NATIVE, uri.path!!, phone)
        }
        if (item.id == ENTRY_PAGE) {
            stack.value = listOf(item)
            screens.tryEmit(FastEntryScreens.ClearBackStack)
            screens.tryEmit(FastEntryScreens.ReplaceScreen(item))
        } else {
            stack.value = stack.value + item
            screens.tryEmit(FastEntryScreens.OpenScreen(item))
        }
    }

    fun open(deeplink: String) = openDeeplink(deeplink)

    /** Opens the deep link's page in place of the current one. */
    fun reload(deeplink: String) {
        val phone = currentItem().phone
        stack.value = stack.value.dropLast(1)
        openDeeplink(deeplink, phone)
    }

    /** Leaves the current page; the first page's back ends the flow. */
    fun back() {
        stack.value = stack.value.dropLast(1).ifEmpty { stack.value }
        screens.tryEmit(FastEntryScreens.Back)
    }

    /** An antibot challenge answered by the service: its page opens in the flow's web view. */
    fun launchAntibotChallenge(url: String) {
        val item = ItemModel(url, ItemModel.Type.ANTIBOT_WEBVIEW, url, currentItem().phone)
        stack.value = stack.value + item
        screens.tryEmit(FastEntryScreens.OpenScreen(item))
    }

    /**
     * The answer to a page's action: a completed one ends the flow signed in, one with a deep link opens its page;
     * the phone the action was sent with goes with the next page.
     */
    fun proceed(answer: BravaViaActionDTO, phone: String? = currentItem().phone): Boolean {
        val status = answer.status ?: return false
        if (status.isCompleted == true) {
            val result = LoginResult(true, answer.data?.token, status.deeplink)
            screens.tryEmit(FastEntryScreens.Finished(result))
            return true
        }
        val deeplink = status.deeplink ?: return false
        openDeeplink(deeplink, phone)
        return true
    }

    /** The answer to a biometric sign-in: completed ends the flow signed in, else its deep link opens. */
    fun proceed(answer: BiometryEntryActionDTO) {
        val status = answer.status ?: return
        if (status.isCompleted == true) {
            screens.tryEmit(FastEntryScreens.Finished(LoginResult(true, null, status.deeplink)))
        } else {
            status.deeplink?.let { openDeeplink(it) }
        }
    }

    /** A link the flow's web view is about to open: the sign-in service's deep links open their page here. */
    fun handleUrl(url: String) {
        if (Uri.parse(url).scheme == APP_SCHEME) openDeeplink(url)
    }

    /** The antibot page is done with: the flow goes back to the page that met the challenge. */
    fun onAntibotFinished(passed: Boolean) {
        antibotChecker?.antibotChannel?.trySend(passed)
        if (currentItem().type == ItemModel.Type.ANTIBOT_WEBVIEW) back()
        if (!passed) screens.tryEmit(FastEntryScreens.ErrorUiEvent(null))
    }

    /** The host's retry after an error: the current page loads again. */
    fun onRetry() = reload(currentItem().id)

    fun onUserCanceledAuth(deeplink: String?) {
        screens.tryEmit(FastEntryScreens.Finished(LoginResult(false, null, deeplink)))
    }

    companion object {
        const val ENTRY_PAGE = "/entry"
        const val APP_SCHEME = "app"
    }
}
