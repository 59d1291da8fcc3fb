package elrerel

import androidx.lifecycle.SavedStateHandle
import app.auth.AppModules
import app.auth.NoWebViewCookieManager
import app.callbacks2.DefaultAppInfoProvider
import app.init.SdkInitializer
import authdomain.FastEntryScreens
import authflow.AuthFlowInteractor
import backend.LocalBackend
import com.google.gson.JsonParser
import elrerel.flow.BaseViewHolder
import elrerel.flow.ElreRelViewModel
import elrerel.flow.FetchElreRelAction
import elrerel.flow.SaveConsentAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import screen.ScreenStateHolderContract

/** The operator consent page: loaded from the service, shown again while a consent is unanswered, then answered. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoWebViewCookieManager::class])
class ElreRelConsentTest {

    @After
    fun clearHost() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
    }

    @Test
    fun unansweredConsentShowsThePageAgainAndAnswersReachTheService() = runBlocking {
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        val signIn = LocalBackend.db.getAsJsonObject("signIn")
        signIn.getAsJsonObject("pages").add("/elrerel", JsonParser.parseString(
            """{"title": null, "permissions": null, "secondaryButton": null,
               "primaryButton": {"text": "Allow", "action": {"type": "CUSTOM", "link": "/composer-api.bx/_action/elreRelConsent"}}}"""
        ))
        val flow = AuthFlowInteractor(null, app)
        flow.openDeeplink("app://signin/elrerel")
        val page = ElreRelViewModel(app, ScreenStateHolderContract(), SavedStateHandle(), AppModules.requireConfig().getAuthComponent(), flow)

        FetchElreRelAction(page)()
        assertEquals("Allow", page.dtoState.value!!.primaryButton!!.text.toString())

        val readHistory = BaseViewHolder()
        val manage = BaseViewHolder().apply { declined = true }
        SaveConsentAction(readHistory, manage, page)()
        ShadowLooper.idleMainLooper()
        assertEquals(FastEntryScreens.ReplaceScreen(flow.currentItem()), flow.screens.replayCache.last())

        readHistory.allowed = true
        SaveConsentAction(readHistory, manage, page)()
        val sent = signIn.getAsJsonObject("actions").getAsJsonArray("elreRelConsent").last().asJsonObject
        assertEquals("allow", sent.get("galronex_setup_read_history_call").asString)
        assertEquals("decline", sent.get("galronex_setup_call_manage").asString)
        assertTrue(page.finishEvent.events.value != null)
    }
}
