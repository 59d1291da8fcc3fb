/*
 * Converts SaveFormsDTO.Delivery to and from JSON with Moshi over seven names, using one shared
 * String adapter and one Boolean adapter. fromJson collects values into nullable locals and clears
 * a mask bit for each of the six properties that have constructor defaults; type has none. When
 * all six were present it calls the normal constructor, and otherwise a defaults constructor found
 * by reflection and cached in constructorRef. toJson writes all seven names in the order of the
 * options list.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName")
class SaveFormsDTO_DeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<SaveFormsDTO.Delivery>() {
    /**
     * Cached defaults constructor, filled by the first fromJson call that misses a defaulted
     * property. It is volatile so that other threads see the stored value; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SaveFormsDTO.Delivery>? = null

    /**
     * The indices 0 to 6 that selectName returns follow this order, and they also equal the mask
     * bit positions and the constructor parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carBrand", "carModel",
            "carType", "drivingLicenseDate", "drivingLicenseNumber", "motoExperience", "type")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "carBrand")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "motoExperience")

    /**
     * Unknown names are skipped, and a repeated name keeps its last value. Absent properties stay
     * null or, for the first six, take their Kotlin defaults.
     */
    override fun fromJson(reader: JsonReader): SaveFormsDTO.Delivery {
        // Each cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1
        var carBrand: String? = null
        var carModel: String? = null
        var carType: String? = null
        var drivingLicenseDate: String? = null
        var drivingLicenseNumber: String? = null
        var motoExperience: Boolean? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carBrand = stringAdapter.fromJson(reader)
                    // Bit 0 belongs to carBrand, and each of the next five branches clears the bit
                    // equal to its own index.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    carModel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    carType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    drivingLicenseDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    drivingLicenseNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    motoExperience = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                // type has no default, so no bit is cleared and a missing type is passed as null.
                6 -> type = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared (-1 − 63), which is reached only when all six
        // defaulted names were read. JSON with only type leaves mask0 at -1 and takes the
        // reflective branch, where every set bit selects a default.
        if (mask0 == -64) {
            return SaveFormsDTO.Delivery(
                    carBrand = carBrand,
                    carModel = carModel,
                    carType = carType,
                    drivingLicenseDate = drivingLicenseDate,
                    drivingLicenseNumber = drivingLicenseNumber,
                    motoExperience = motoExperience,
                    type = type
            )
        } else {
            // Some defaulted properties are missing: use the synthetic defaults constructor.
            val localConstructor: Constructor<SaveFormsDTO.Delivery> = this.constructorRef
                    ?: SaveFormsDTO.Delivery::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaObjectType, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask tells the defaults constructor which of the six parameters to replace with
            // defaults, and the trailing null fills the marker parameter. The type list in the
            // lookup above must match Delivery's constructor in order.
            return localConstructor.newInstance(
                    carBrand,
                    carModel,
                    carType,
                    drivingLicenseDate,
                    drivingLicenseNumber,
                    motoExperience,
                    type,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property under the names fromJson reads, in options order. A null Delivery
     * itself throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: SaveFormsDTO.Delivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("motoExperience")
        booleanAdapter.toJson(writer, value_.motoExperience)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is 21 characters for the prefix, 21 for SaveFormsDTO.Delivery and 1 for the
        // closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("SaveFormsDTO.Delivery")
            append(')')
        }
    }
}
