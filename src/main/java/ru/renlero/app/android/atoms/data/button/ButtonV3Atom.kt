/*
 * Defines a button atom that Moshi reads from JSON and that writes itself to an Android Parcel by
 * hand. ResizableSmallButton.writeToParcel writes each field in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must always
 * change together. Nullable fields are preceded by an int flag: 0 means absent and 1 means
 * present. Text travels as an HTML string, enums travel as their constant names, and nested
 * objects use their own parcel code. The CREATOR field hands Creator to the Android parcel
 * framework.
 */
package ru.renlero.app.android.atoms.data.button

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import atomtype.AtomType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import richtext.ParcelCodec
import richtext.TextValue
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

/**
 * Every subclass reports AtomType.RESIZABLE_SMALL_BUTTON to AtomDTO, whatever its own content.
 */
sealed class ButtonV3Atom(
    context: String?,
    override val trackingInfo: Map<String, TrackingInfoDTO>?,
) : AtomDTO(AtomType.RESIZABLE_SMALL_BUTTON, context, trackingInfo) {

    /**
     * The generated Moshi adapter maps the JSON key sizeMode to buttonSizeMode and falls back to
     * SIZE_MODE_FIT when the key is missing.
     */
    @JsonClass(generateAdapter = true)
    public data class ResizableSmallButton(
        val text: TextValue,
        val theme: StyleType?,
        val style: StyleType? = null,
        val action: AtomActionDTO? = null,
        @Json(name = "sizeMode") val buttonSizeMode: ButtonSizeMode = ButtonSizeMode.SIZE_MODE_FIT,
        override val context: String? = null,
        override val testInfo: TestInfo? = null,
        override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
    ) : ButtonV3Atom(context, trackingInfo) {

        /**
         * Returning 0 marks the contents as holding no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The text is written as HTML behind a presence flag
            val text: TextValue? = this.text
            if (text == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(HtmlCompat.toHtml(text, 0))
            }
            // Enums are stored by name, and Creator rebuilds them with valueOf, which throws
            // IllegalArgumentException for a name that no longer exists.
            if (theme == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(theme.name)
            }
            if (style == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(style.name)
            }
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            // These two fields have no flag: buttonSizeMode is non-null, and writeString already
            // accepts a null context.
            out.writeString(buttonSizeMode.name)
            out.writeString(context)
            if (testInfo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                testInfo.writeToParcel(out, flags)
            }
            // A map is laid out as flag, count, then key and value pairs, so two entries write 1,
            // 2, key1, value1, key2, value2.
            if (trackingInfo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(trackingInfo.size)
                for ((key, value) in trackingInfo) {
                    out.writeString(key)
                    value.writeToParcel(out, flags)
                }
            }
        }

        public enum class ButtonSizeMode {
            @Json(name = "SIZE_MODE_FIT")
            SIZE_MODE_FIT,
            SIZE_MODE_FILL,
            SIZE_MODE_140,
        }

        public enum class StyleType {
            STYLE_TYPE_PRIMARY_GREEN_SMALL,
            STYLE_TYPE_INVALID,
            STYLE_TYPE_PRIMARY_SMALL,
            STYLE_TYPE_PRIMARY_FRESH_SMALL,
            STYLE_TYPE_SECONDARY_SMALL,
            STYLE_TYPE_SECONDARY_SMALL_FRESH,
            STYLE_TYPE_SECONDARY_WHITE_SMALL,
            STYLE_TYPE_SECONDARY_CONFIRMED_SMALL,
            STYLE_TYPE_SECONDARY_WHITE_SMALL_FRESH,
            STYLE_TYPE_DELETE_SMALL,
            STYLE_TYPE_DELETE_WHITE_SMALL,
            STYLE_TYPE_PRIMARY_EXPRESS_SMALL,
        }

        /**
         * Each read mirrors a write in writeToParcel, and one out-of-order read shifts every value
         * after it.
         */
        class Creator : Parcelable.Creator<ResizableSmallButton> {
            override fun createFromParcel(parcel: Parcel): ResizableSmallButton {
                val text: TextValue? = if (parcel.readInt() == 0) {
                    null
                } else {
                    // A flag of 1 promises that a string follows, and requireNotNull throws
                    // IllegalArgumentException if it does not.
                    val html = requireNotNull(parcel.readString())
                    // The HTML is parsed in legacy mode, and ParcelCodec turns the resulting
                    // Spanned back into a TextValue.
                    val spanned: Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    ParcelCodec.fromSpanned(spanned)
                }
                val theme = if (parcel.readInt() == 0) null else StyleType.valueOf(parcel.readString()!!)
                val style = if (parcel.readInt() == 0) null else StyleType.valueOf(parcel.readString()!!)
                val action = if (parcel.readInt() == 0) null else parcelableCreator<AtomActionDTO>().createFromParcel(parcel)
                // No flag is read here, which matches the unflagged writes of size mode and
                // context.
                val buttonSizeMode = ButtonSizeMode.valueOf(parcel.readString()!!)
                val context = parcel.readString()
                val testInfo = if (parcel.readInt() == 0) null else parcelableCreator<TestInfo>().createFromParcel(parcel)
                // LinkedHashMap keeps the entries in their written order and is presized to the
                // stored count.
                var trackingInfo: LinkedHashMap<String?, TrackingInfoDTO>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    trackingInfo = LinkedHashMap(size)
                    repeat(size) {
                        trackingInfo[parcel.readString()] = parcelableCreator<TrackingInfoDTO>().createFromParcel(parcel)
                    }
                }
                // The cast turns the map's nullable-key type into the constructor's Map<String,
                // TrackingInfoDTO>.
                @Suppress("UNCHECKED_CAST")
                return ResizableSmallButton(
                    text!!,
                    theme,
                    style,
                    action,
                    buttonSizeMode,
                    context,
                    testInfo,
                    trackingInfo as Map<String, TrackingInfoDTO>?,
                )
            }

            /**
             * Parcelable arrays are built from nulls, which the framework fills in later.
             */
            override fun newArray(size: Int): Array<ResizableSmallButton?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ResizableSmallButton> = Creator()
        }
    }
}
