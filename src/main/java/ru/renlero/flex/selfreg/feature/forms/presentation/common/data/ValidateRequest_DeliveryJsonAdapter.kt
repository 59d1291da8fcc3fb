/*
 * Converts ValidateRequest.Delivery to and from a JSON object with six string keys. fromJson reads
 * the keys in any order and keeps each recognised value in a local. It also clears that key's bit
 * in mask0. It then builds the object with the plain constructor when every key arrived, and
 * otherwise with the default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson writes all six keys in a fixed order. The names in options, the when
 * branches, the bit positions and the reflected parameter list must stay in one order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateRequest_DeliveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateRequest.Delivery>() {
    /**
     * The index of a name here is what selectName returns, so it picks both the when branch and
     * the mask bit: carBrand is branch 0 and bit 0, and type is branch 5 and bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carBrand", "carModel", "carType", "drivingLicenseDate", "drivingLicenseNumber",
        "type"
    )

    /**
     * All six fields are strings, so this one adapter reads and writes each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "carBrand"
    )

    /**
     * Filled on the first read that lacks a key. Concurrent first reads may each look it up, and
     * whichever write lands is what later reads reuse.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateRequest.Delivery>? = null

    override fun fromJson(reader: JsonReader): ValidateRequest.Delivery {
        var carBrand: String? = null
        var carModel: String? = null
        var carType: String? = null
        var drivingLicenseDate: String? = null
        var drivingLicenseNumber: String? = null
        var type: String? = null
        // Starts with all 32 bits set, and a bit stays set only while its key is unseen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options give -1 and are skipped together with their value, so
                    // extra keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carBrand = stringAdapter.fromJson(reader)
                    // The bit is cleared whatever the value is, so an explicit JSON null still
                    // counts as present, and a repeated key keeps its last value.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    carModel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    carType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    drivingLicenseDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    drivingLicenseNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // A bit still set in mask0 marks a field missing from the JSON; the synthetic constructor fills in its default.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            // Taken only when bits 0 to 5 are all clear: -1 with those six bits cleared is exactly
            // 0xFFFFFFC0.
            return ValidateRequest.Delivery(
                carBrand = carBrand,
                carModel = carModel,
                carType = carType,
                drivingLicenseDate = drivingLicenseDate,
                drivingLicenseNumber = drivingLicenseNumber,
                type = type
            )
        } else {
            // Six Strings, the int mask and the marker class must match the compiler-made
            // default-arguments constructor, or getDeclaredConstructor throws.
            val localConstructor: Constructor<ValidateRequest.Delivery> = this.constructorRef ?:
                ValidateRequest.Delivery::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells that constructor which parameters get their declared default, and
            // null fills the marker slot.
            val result: ValidateRequest.Delivery = localConstructor.newInstance(
                carBrand,
                carModel,
                carType,
                drivingLicenseDate,
                drivingLicenseNumber,
                type,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateRequest.Delivery?) {
        // Null input is refused here, and wrapping the adapter in nullSafe() handles nulls before
        // this point.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("carBrand")
        stringAdapter.toJson(writer, value_.carBrand)
        writer.name("carModel")
        stringAdapter.toJson(writer, value_.carModel)
        writer.name("carType")
        stringAdapter.toJson(writer, value_.carType)
        writer.name("drivingLicenseDate")
        stringAdapter.toJson(writer, value_.drivingLicenseDate)
        writer.name("drivingLicenseNumber")
        stringAdapter.toJson(writer, value_.drivingLicenseNumber)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * A capacity of 46 is the exact length: 21 characters for the prefix, 24 for the type name and
     * 1 for the closing bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidateRequest.Delivery").append(')')
    }
}
