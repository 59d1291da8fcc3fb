/*
 * Raw server time response with a nullable ntp string, and a mapper that turns it into NtpModel
 * through Rfc3339Parser.parseMillis.
 */
package ru.renlero.flex.truetime.data.model.raw

import androidx.annotation.Keep
import app.di.factory2.Rfc3339Parser
import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.truetime.domain.model.NtpModel

@Keep
class NtpModelRaw(
    val ntp: String?
) {

    @Keep
    class MapperToNtpModel : EssentialMapper<NtpModelRaw, NtpModel>() {
        override fun applyMap(raw: NtpModelRaw): NtpModel {
            val timeZone = Rfc3339Parser.utc
            return NtpModel(Rfc3339Parser.parseMillis(raw.ntp!!))
        }

        override fun findMissedParams(raw: NtpModelRaw) {
            // Passes ntp to nullCheck, because applyMap dereferences that field with !!.
            nullCheck(raw::ntp)
        }
    }
}
