/*
 * Reads and writes ValidateResponse.DeliveryErrors as a flat JSON object of six optional string
 * messages, all handled by one shared nullable String adapter from Moshi. fromJson walks the
 * object once, matching keys by index against an options table and marking each key it sees in a
 * bit mask. When every key was seen it uses the normal constructor; otherwise it passes the mask
 * to Kotlin's defaults constructor so unseen fields take their declared defaults. toJson writes
 * the six keys in declaration order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateResponse_DeliveryErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateResponse.DeliveryErrors>() {

    /**
     * A key's position in this list is the index selectName returns and decides which bit it owns:
     * carBrandError is index 0 with bit 1, and typeError is index 5 with bit 32. Reordering the
     * list means changing the when branches and masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carBrandError",
        "carModelError",
        "carTypeError",
        "drivingLicenseDateError",
        "drivingLicenseNumberError",
        "typeError"
    )

    /**
     * One adapter serves all six fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "carBrandError")

    /**
     * Filled on the first object that lacks some key, then reused for later ones.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateResponse.DeliveryErrors>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ValidateResponse.DeliveryErrors").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateResponse.DeliveryErrors? {
        reader.beginObject()
        var mask: Int = -1
        var carBrandError: String? = null
        var carModelError: String? = null
        var carTypeError: String? = null
        var drivingLicenseDateError: String? = null
        var drivingLicenseNumberError: String? = null
        var typeError: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carBrandError = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 1.inv())
                }
                1 -> {
                    carModelError = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 2.inv())
                }
                2 -> {
                    carTypeError = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 4.inv())
                }
                3 -> {
                    drivingLicenseDateError = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 8.inv())
                }
                4 -> {
                    drivingLicenseNumberError = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 16.inv())
                }
                5 -> {
                    typeError = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 32.inv())
                }
            }
        }

        reader.endObject()

        // -64 is -1 with bits 0 to 5 cleared, meaning all six keys were present. If only
        // drivingLicenseDateError is absent, bit 8 stays set, mask is -56, and the defaults
        // constructor is used.
        if (mask == -64) {
            return ValidateResponse.DeliveryErrors(
                carBrandError,
                carModelError,
                carTypeError,
                drivingLicenseDateError,
                drivingLicenseNumberError,
                typeError
            )
        } else {
            // The parameter list mirrors the synthetic constructor: six Strings, the Int mask,
            // then the marker type. A mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<ValidateResponse.DeliveryErrors> = constructorRef
                ?: ValidateResponse.DeliveryErrors::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in mask tell the constructor which arguments to replace with their
            // defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                carBrandError,
                carModelError,
                carTypeError,
                drivingLicenseDateError,
                drivingLicenseNumberError,
                typeError,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null object. Each string field is written under its key, and null strings follow
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ValidateResponse.DeliveryErrors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carBrandError")
        nullableStringAdapter.toJson(writer, value.carBrandError)
        writer.name("carModelError")
        nullableStringAdapter.toJson(writer, value.carModelError)
        writer.name("carTypeError")
        nullableStringAdapter.toJson(writer, value.carTypeError)
        writer.name("drivingLicenseDateError")
        nullableStringAdapter.toJson(writer, value.drivingLicenseDateError)
        writer.name("drivingLicenseNumberError")
        nullableStringAdapter.toJson(writer, value.drivingLicenseNumberError)
        writer.name("typeError")
        nullableStringAdapter.toJson(writer, value.typeError)
        writer.endObject()
    }
}
