/*
 * Holds a tax check as read by Gson, with every field nullable, and turns it into the domain
 * TaxCheck. The nested mapper names the required fields for the base mapper's null check. It then
 * builds TaxCheck with parsed dates and a status enum.
 */
package ru.renlero.flex.selfemployed.data.model.raw

import java.text.SimpleDateFormat
import java.util.Locale

import com.google.gson.annotations.SerializedName

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.selfemployed.domain.model.TaxCheck
import ru.renlero.flex.selfemployed.domain.model.TaxCheckStatus

data class TaxCheckRaw(
    val id: String?,
    val date: String?,
    @SerializedName("cancelationDate") val cancelationDate: String?,
    @SerializedName("cancelationName") val cancelationName: String?,
    val amount: Double?,
    val status: String?,
    @SerializedName("ticketId") val ticketId: String?,
    val name: String?,
    val ticket: String?,
    val person: PersonRaw?,
    val contract: Contract?
) {
    data class PersonRaw(
        @SerializedName("fullName") val fullName: String?,
        val inn: String?
    )

    data class Contract(
        val number: String?,
        val date: String?
    )

    class MapperToTaxCheck :
        EssentialMapper<TaxCheckRaw, TaxCheck>() {

        override fun findMissedParams(raw: TaxCheckRaw) {
            raw.run {
                // Lists the fields that applyMap forces with !!. cancelationDate, cancelationName
                // and contract are left out because they may be missing.
                nullCheck(arrayOf(::id, ::date, ::amount, ::status, ::ticketId, ::name, ::ticket, ::person, person!!::fullName))
            }
        }

        override fun applyMap(raw: TaxCheckRaw): TaxCheck {
            // The pattern has no zone, so text is read in the JVM's default time zone. parse reads
            // from the start and ignores trailing text such as fractional seconds.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            return TaxCheck(
                id = raw.id!!,
                serviceName = raw.name!!,
                paymentDate = sdf.parse(raw.date!!),
                cancellationDate = if (raw.cancelationDate.isNullOrEmpty()) {
                    null
                } else {
                    sdf.parse(raw.cancelationDate!!)
                },
                cancellationReason = raw.cancelationName,
                amount = raw.amount!!,
                status = TaxCheckStatus.valueOf(raw.status!!.uppercase(Locale.ENGLISH)),
                ticketId = raw.ticketId!!,
                recipientName = raw.person!!.fullName!!,
                imageUrl = raw.ticket!!
            )
        }
    }
}
