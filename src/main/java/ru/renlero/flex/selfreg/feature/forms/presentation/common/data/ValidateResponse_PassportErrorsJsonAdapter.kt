/*
 * Converts ValidateResponse.PassportErrors to and from a JSON object of six nullable string
 * fields. fromJson matches each name against the options table, stores the value in a local slot
 * and clears that slot's bit in mask. It then calls the plain constructor when all six names were
 * seen, or the Kotlin synthetic default constructor when any were absent. That constructor is
 * looked up by reflection and cached in constructorRef. toJson writes all six names back in a
 * fixed order, so the options order, the slot numbers, the mask bits and the constructor parameter
 * order must stay aligned.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateResponse_PassportErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateResponse.PassportErrors>() {

    private val options: Options = Options.of(
        "issueCountryIDError",
        "issueDateError",
        "issuedByError",
        "numberError",
        "serialError",
        "typeError"
    )

    /**
     * One nullable String adapter is shared by all six fields because they have the same type; a
     * JSON null reads back as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "issueCountryIDError")

    @Volatile
    private var constructorRef: Constructor<ValidateResponse.PassportErrors>? = null

    override fun fromJson(reader: JsonReader): ValidateResponse.PassportErrors {
        // Starts with every bit set, meaning every field is missing. Bit n is cleared when the
        // name at options index n is read, even if its value is null, so an explicit null
        // overrides the default. A repeated key overwrites its slot.
        var mask = -1
        var s0:String? = null
        var s1:String? = null
        var s2:String? = null
        var s3:String? = null
        var s4:String? = null
        var s5:String? = null
        reader.beginObject()
        
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    mask = mask and (0x1).inv()
                    s0 = stringAdapter.fromJson(reader)
                }
                1 -> {
                    mask = mask and (0x2).inv()
                    s1 = stringAdapter.fromJson(reader)
                }
                2 -> {
                    mask = mask and (0x4).inv()
                    s2 = stringAdapter.fromJson(reader)
                }
                3 -> {
                    mask = mask and (0x8).inv()
                    s3 = stringAdapter.fromJson(reader)
                }
                4 -> {
                    mask = mask and (0x10).inv()
                    s4 = stringAdapter.fromJson(reader)
                }
                5 -> {
                    mask = mask and (0x20).inv()
                    s5 = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Every field present: primary constructor; otherwise the synthetic one that applies defaults by mask.
        val result = if (mask == -64) {
            ValidateResponse.PassportErrors(s0, s1, s2, s3, s4, s5)
        } else {
            val localConstructor = this.constructorRef ?: ValidateResponse.PassportErrors::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, 
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            // The final null fills the DefaultConstructorMarker parameter; set bits in mask tell
            // the constructor which arguments to replace with their declared defaults.
            localConstructor.newInstance(
                s0,
                s1,
                s2,
                s3,
                s4,
                s5,
                mask,
                null
            ) as ValidateResponse.PassportErrors
        }

        return result
    }

    /**
     * A null top-level value throws, so a caller that must write null has to use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ValidateResponse.PassportErrors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("issueCountryIDError")
        stringAdapter.toJson(writer, value.issueCountryIDError)
        writer.name("issueDateError")
        stringAdapter.toJson(writer, value.issueDateError)
        writer.name("issuedByError")
        stringAdapter.toJson(writer, value.issuedByError)
        writer.name("numberError")
        stringAdapter.toJson(writer, value.numberError)
        writer.name("serialError")
        stringAdapter.toJson(writer, value.serialError)
        writer.name("typeError")
        stringAdapter.toJson(writer, value.typeError)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidateResponse.PassportErrors)"
}
