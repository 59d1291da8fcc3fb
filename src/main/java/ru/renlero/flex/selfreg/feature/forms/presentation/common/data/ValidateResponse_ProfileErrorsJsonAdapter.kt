/*
 * Converts ValidateResponse.ProfileErrors to and from a JSON object of fourteen nullable string
 * fields, in the same way as the passport adapter. fromJson matches each name against options,
 * fills slot s0 to s13 and clears the bit at that index in mask. When all fourteen names are
 * present, it calls the primary constructor directly. Otherwise it calls the synthetic default
 * constructor, which is found by reflection once and cached in constructorRef. toJson writes every
 * field under its name in options order. The name index, the slot number, the bit and the
 * constructor parameter position must all agree, because mask bit n drives parameter n.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateResponse_ProfileErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateResponse.ProfileErrors>() {

    /**
     * Position in this list is the index that selectName returns. The four previous* names take
     * indexes 10 to 13, so reordering them would move values into the wrong slots and mask bits.
     */
    private val options: Options = Options.of(
        "birthDateError",
        "citizenshipIDError",
        "cityError",
        "emailError",
        "firstNameEnError",
        "firstNameError",
        "genderError",
        "lastNameEnError",
        "lastNameError",
        "middleNameError",
        "previousFirstNameError",
        "previousLastNameError",
        "previousFirstNameEnError",
        "previousLastNameEnError"
    )

    /**
     * A single nullable String adapter serves all fourteen fields; a JSON null yields null without
     * being treated as missing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthDateError")

    @Volatile
    private var constructorRef: Constructor<ValidateResponse.ProfileErrors>? = null

    override fun fromJson(reader: JsonReader): ValidateResponse.ProfileErrors {
        // Every bit set means nothing has been read yet. Each recognised name clears exactly one
        // of the low fourteen bits, and a repeated name clears the same bit again while its slot
        // takes the later value.
        var mask = -1
        var s0:String? = null
        var s1:String? = null
        var s2:String? = null
        var s3:String? = null
        var s4:String? = null
        var s5:String? = null
        var s6:String? = null
        var s7:String? = null
        var s8:String? = null
        var s9:String? = null
        var s10:String? = null
        var s11:String? = null
        var s12:String? = null
        var s13:String? = null
        reader.beginObject()
        
        loop@ while (reader.hasNext()) {
            // Any name not in options returns -1 and leaves mask and every slot untouched.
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
                6 -> {
                    mask = mask and (0x40).inv()
                    s6 = stringAdapter.fromJson(reader)
                }
                7 -> {
                    mask = mask and (0x80).inv()
                    s7 = stringAdapter.fromJson(reader)
                }
                8 -> {
                    mask = mask and (0x100).inv()
                    s8 = stringAdapter.fromJson(reader)
                }
                9 -> {
                    mask = mask and (0x200).inv()
                    s9 = stringAdapter.fromJson(reader)
                }
                10 -> {
                    mask = mask and (0x400).inv()
                    s10 = stringAdapter.fromJson(reader)
                }
                11 -> {
                    mask = mask and (0x800).inv()
                    s11 = stringAdapter.fromJson(reader)
                }
                12 -> {
                    mask = mask and (0x1000).inv()
                    s12 = stringAdapter.fromJson(reader)
                }
                13 -> {
                    mask = mask and (0x2000).inv()
                    s13 = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Every field present: primary constructor; otherwise the synthetic one that applies defaults by mask.
        val result = if (mask == -16384) {
            ValidateResponse.ProfileErrors(s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13)
        } else {
            // The lookup signature is fourteen Strings, then an Int for the mask, then the
            // DefaultConstructorMarker type. It must mirror the synthetic constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.constructorRef ?: ValidateResponse.ProfileErrors::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            // The arguments go in slot order and are followed by mask and a null marker.
            // newInstance returns Any, hence the cast.
            localConstructor.newInstance(
                s0,
                s1,
                s2,
                s3,
                s4,
                s5,
                s6, 
                s7, 
                s8, 
                s9, 
                s10, 
                s11, 
                s12, 
                s13, 
                mask,
                null
            ) as ValidateResponse.ProfileErrors
        }

        return result
    }

    /**
     * A null top-level value throws NullPointerException; wrapping the adapter with nullSafe() is
     * the way to write null.
     */
    override fun toJson(writer: JsonWriter, value: ValidateResponse.ProfileErrors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null field values are passed to stringAdapter as they are; whether their names then
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("birthDateError")
        stringAdapter.toJson(writer, value.birthDateError)
        writer.name("citizenshipIDError")
        stringAdapter.toJson(writer, value.citizenshipIDError)
        writer.name("cityError")
        stringAdapter.toJson(writer, value.cityError)
        writer.name("emailError")
        stringAdapter.toJson(writer, value.emailError)
        writer.name("firstNameEnError")
        stringAdapter.toJson(writer, value.firstNameEnError)
        writer.name("firstNameError")
        stringAdapter.toJson(writer, value.firstNameError)
        writer.name("genderError")
        stringAdapter.toJson(writer, value.genderError)
        writer.name("lastNameEnError")
        stringAdapter.toJson(writer, value.lastNameEnError)
        writer.name("lastNameError")
        stringAdapter.toJson(writer, value.lastNameError)
        writer.name("middleNameError")
        stringAdapter.toJson(writer, value.middleNameError)
        writer.name("previousFirstNameError")
        stringAdapter.toJson(writer, value.previousFirstNameError)
        writer.name("previousLastNameError")
        stringAdapter.toJson(writer, value.previousLastNameError)
        writer.name("previousFirstNameEnError")
        stringAdapter.toJson(writer, value.previousFirstNameEnError)
        writer.name("previousLastNameEnError")
        stringAdapter.toJson(writer, value.previousLastNameEnError)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidateResponse.ProfileErrors)"
}
