/*
 * Sends the data for an entry screen across Android Parcel boundaries, writing and reading it by
 * hand rather than through generated code. writeToParcel and createFromParcel must stay in
 * lockstep. Each optional field is preceded by an int flag, 1 when present and 0 when absent,
 * followed by that field's own parcel data. The reader consumes the same fields in the same order.
 * The subtitle travels as an HTML string and is rebuilt into a text value on read, while the
 * nested hint buttons use generated Parcelable code and are written polymorphically.
 */
package entry.vo

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import androidx.core.text.HtmlCompat
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.parcelize.parcelableCreator
import richtext.TextValue
import richtext.TextValues
import ru.renlero.id.common.disclaimer.DisclaimerDTO
import ru.renlero.id.jalsano.data.models.EntryDTO

data class EntryVO(
    val title: String,
    val subtitle: TextValue?,
    val input: EntryDTO.InputDTO?,
    val submitButton: EntryDTO.SubmitButtonDTO?,
    val hasBiometry: Boolean,
    val hintButtons: List<HintButton>?,
    val disclaimer: DisclaimerDTO?,
    val termsOfUseText: EntryDTO.TermsOfUse?,
    val validationLexemes: EntryDTO.TranslationLexemes.ValidationLexemes
) : Parcelable {

    /**
     * Each hint button kind is Parcelable and written with writeParcelable, so its concrete class
     * name goes into the parcel and picks the right subtype when read back.
     */
    sealed interface HintButton : Parcelable {
        val title: String

        @Parcelize
        data class Reload(override val title: String, val deeplink: String) : HintButton

        @Parcelize
        data class Deeplink(
            override val title: String,
            val deeplink: String,
            val trackClickAction: String?
        ) : HintButton

        /**
         * The values in data are RawValue, so they go through the Parcel's generic value writing
         * and must be types a Parcel can hold, otherwise writing throws.
         */
        @Parcelize
        data class Action(
            override val title: String,
            val action: String,
            val data: Map<String, @RawValue Any?>?
        ) : HintButton

        @Parcelize
        data class Biometry(
            override val title: String,
            val action: String,
            val challenge: String
        ) : HintButton
    }

    @Suppress("NestedBlockDepth")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is the wire format. Changing it without changing createFromParcel the
        // same way shifts every later read.
        parcel.writeString(title)
        subtitle?.let {
            parcel.writeInt(1)
            // The subtitle is stored as HTML so that its styling survives the trip, with each line
            // written as its own paragraph.
            parcel.writeString(Html.toHtml(it, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL))
        } ?: run {
            parcel.writeInt(0)
        }
        input?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        submitButton?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // hasBiometry has no presence flag and always takes exactly one int.
        parcel.writeInt(if (hasBiometry) 1 else 0)
        hintButtons?.let {
            parcel.writeInt(1)
            // A list writes flag 1, then its count, then each item. An empty list writes 1 and 0,
            // so it reads back as an empty list, not null.
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        disclaimer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        termsOfUseText?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        // validationLexemes is non-null, so it is written without a flag and comes last.
        validationLexemes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntryVO> {
        @Suppress("NestedBlockDepth", "UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EntryVO {
            return EntryVO(
                title = parcel.readString()!!,
                subtitle = parcel.readInt().takeIf { it != 0 }?.let {
                    val htmlSubtitle = requireNotNull(parcel.readString())
                    // Parse the stored HTML back and drop the trailing line breaks it leaves
                    val normalizedValidationText = HtmlCompat.fromHtml(htmlSubtitle, 63).trimEnd('\n')

                    TextValues.of(normalizedValidationText)
                },
                input = parcel.readInt().takeIf { it != 0 }?.let {
                    parcelableCreator<EntryDTO.InputDTO>().createFromParcel(parcel)
                },
                submitButton = parcel.readInt().takeIf { it != 0 }?.let {
                    parcelableCreator<EntryDTO.SubmitButtonDTO>().createFromParcel(parcel)
                },
                hasBiometry = parcel.readInt() != 0,
                hintButtons = parcel.readInt().takeIf { it != 0 }?.let {
                    val temp = parcel.readInt()
                    val lst = ArrayList<HintButton?>(temp)
                    repeat(temp) {
                        // EntryVO's class loader resolves the HintButton subclasses named in the
                        // parcel.
                        lst.add(parcel.readParcelable(EntryVO::class.java.classLoader))
                    }
                    lst as List<HintButton>
                },
                disclaimer = parcel.readInt().takeIf { it != 0 }?.let {
                    parcelableCreator<DisclaimerDTO>().createFromParcel(parcel)
                },
                termsOfUseText = parcel.readInt().takeIf { it != 0 }?.let {
                    parcelableCreator<EntryDTO.TermsOfUse>().createFromParcel(parcel)
                },
                validationLexemes = parcelableCreator<EntryDTO.TranslationLexemes.ValidationLexemes>().createFromParcel(parcel)
            )
        }

        /**
         * Parcelable.Creator requires this for arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<EntryVO?> {
            return arrayOfNulls(size)
        }
    }
}
