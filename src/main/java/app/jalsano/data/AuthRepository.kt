package app.jalsano.data

import android.app.Application
import android.webkit.CookieManager
import app.jalsano.tracking.ViewModelFactory
import appinfo.AppInfoRepository
import galronex.auth.AuthCookieSync
import ny.NetworkConfig
import ru.renlero.id.jalsano.biometry.data.dto.BiometryEntryActionDTO
import ru.renlero.id.jalsano.crossApp.CrossAppAuthTokenDTO
import ru.renlero.id.jalsano.crossApp.CrossAppRequestDTO
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO
import ru.renlero.id.jalsano.data.models.LoginErrorActionDTO
import ru.renlero.id.jalsano.credentials.countryCode.PhoneCodeCountrySelectDTO
import ru.renlero.id.jalsano.data.api.GetEntryRequestBody
import ru.renlero.id.jalsano.data.models.EntryDTO
import ru.renlero.id.jalsano.data.models.OtpDTO
import ru.renlero.id.jalsano.requestElreRel.data.RequestElreRelDTO

/**
 * The sign-in service's actions: each page's button names an action path, and its body (the phone,
 * the code, ...) goes there with this device's id. The session's cookies travel with the client's
 * cookie jar, so a signed-in answer also signs the app in.
 */
class AuthRepository(
    private val application: Application,
    private val actionApi: ActionApi,
    private val mtsApi: MtsApi,
    private val cookieSync: AuthCookieSync,
    private val networkConfig: () -> NetworkConfig,
    private val cookieManager: () -> CookieManager?,
    private val appInfoRepository: AppInfoRepository,
    private val moshiRepository: MoshiRepository,
    private val tracking: ViewModelFactory,
) : JalsaNoActions {

    private fun body(values: Map<String, *>?, filterBody: Boolean): Map<String, Any?> {
        val body = LinkedHashMap<String, Any?>()
        values?.forEach { (key, value) -> if (!filterBody || value != null) body[key] = value }
        body.putIfAbsent("deviceId", appInfoRepository.deviceId())
        return body
    }

    override suspend fun submitAction(
        action: String,
        skipValidation: Map<String, *>?,
        continuation: Boolean,
        completion: Boolean,
    ): BravaViaActionDTO {
        val answer = actionApi.submitAction(action, body(skipValidation, continuation))
        // A signed-in answer sets new cookies: the web view and the shared account get them too.
        cookieSync.requestFlush()
        return answer
    }

    override suspend fun fetchBiometryEntry(mandate: String, account: Map<String, *>): BiometryEntryActionDTO =
        actionApi.submitBiometryAction(mandate, body(account, true))

    /**
     * Sign-in "via mobile": the operator's url is opened over the mobile network (its answer tells
     * the operator who asks), then the page's continue action finishes the sign-in.
     */
    override suspend fun requestBravaVia(mobileId: BravaViaActionDTO.BravaViaDataDTO.MobileId): BravaViaActionDTO {
        tracking.track(mobileId.trackingAction)
        mtsApi.mobileId(mobileId.mobileIdUrl)
        return submitAction(mobileId.continueAction, null, false, false)
    }

    override suspend fun fetchLoginError(mandate: String): LoginErrorActionDTO =
        actionApi.submitLoginErrorAction(mandate, body(null, true))

    override suspend fun requestCrossAppToken(action: String, crossAppRequestDTO: CrossAppRequestDTO?): CrossAppAuthTokenDTO {
        val values = crossAppRequestDTO?.let {
            mapOf(
                "sharedStoreAccessToken" to it.sharedStoreAccessToken,
                "sharedStoreRefreshToken" to it.sharedStoreRefreshToken,
            )
        }
        return actionApi.submitCrossAppAction(action, body(values, true))
    }

    override suspend fun loadEntry(id: String): EntryDTO = actionApi.getEntry(id, GetEntryRequestBody(appInfoRepository.deviceId()))

    override suspend fun getOtp(phone: String?): OtpDTO = actionApi.getOtp(OTP_PAGE, mapOf("phone" to phone))

    override suspend fun getRequestElreRel(id: String): RequestElreRelDTO = actionApi.getRequestElreRel(id, emptyMap())

    override suspend fun getPhoneCodes(link: String): PhoneCodeCountrySelectDTO = actionApi.getPhoneCodes(link, emptyMap())

    private companion object {
        const val OTP_PAGE = "/otp"
    }
}
