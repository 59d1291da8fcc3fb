/*
 * Builds a Yandex Navigator route deep link to given coordinates and signs it with an RSA private
 * key. The route parameters are added first. The resulting URI string is then signed with
 * SHA256withRSA, and the Base64 signature is appended as the last parameter. isYaNavigator lets
 * callers match the navigator's package name before using this link.
 */
package ru.renlero.flex.base.data.navigator

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import timber.log.Timber
import extensions.tagOf
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

object YaNavigatorStarter {

    private const val YANDEX_NAVIGATOR_PACKAGE = "ru.yandex.yandexnavi"

    // Base64-encoded PKCS#8 key used to sign Yandex Navigator route requests
    private const val PRIVATE_KEY =
        "YOUR_PRIVATE_KEY"
    private const val CLIENT = 256

    fun isYaNavigator(packageName: String): Boolean {
        return YANDEX_NAVIGATOR_PACKAGE == packageName
    }

    fun getIntent(latitude: Double, longitude: Double): Intent {
        var uriBuilder = Uri.parse("yandexnavi://build_route_on_map").buildUpon()
        uriBuilder.appendQueryParameter("lat_to", latitude.toString())
        uriBuilder.appendQueryParameter("lon_to", longitude.toString())
        uriBuilder.appendQueryParameter("client", CLIENT.toString())
        // The signature covers exactly this URI, so every route parameter must be added before
        // this build.
        val uriForSignature = uriBuilder.build()
        uriBuilder = uriForSignature.buildUpon()
        uriBuilder.appendQueryParameter(
            "signature", sha256rsa(
                PRIVATE_KEY,
                uriForSignature.toString()
            )
        )
        val uri = uriBuilder.build()
        return Intent(Intent.ACTION_VIEW, uri)
    }

    private fun sha256rsa(key: String, data: String): String {
        try {
            val decodedBytes = Base64.decode(key, Base64.DEFAULT)
            // Below Android P, the RSA key factory is requested from the BC provider explicitly.
            val kf: KeyFactory = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                KeyFactory.getInstance("RSA", "BC")
            else
                KeyFactory.getInstance("RSA")
            val keySpec = PKCS8EncodedKeySpec(decodedBytes)
            val s: Signature = Signature.getInstance("SHA256withRSA")
            s.initSign(kf.generatePrivate(keySpec))
            s.update(data.toByteArray())
            // NO_WRAP keeps line breaks out of the signature query parameter.
            return Base64.encodeToString(s.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
            Timber.tag(tagOf(this))
            Timber.e(e)
            throw SecurityException("Error calculating cipher data. SIC!")
        }
    }
}
