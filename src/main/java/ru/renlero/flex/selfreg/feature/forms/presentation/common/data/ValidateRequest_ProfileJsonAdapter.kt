/*
 * Reads and writes ValidateRequest.Profile as a JSON object with fourteen keys. citizenshipID goes
 * through a Long adapter and the other thirteen keys through a String adapter. fromJson collects
 * values into locals while clearing one bit of mask0 per recognised key, bits 0 to 13 in options
 * order. It then chooses between the direct constructor and the reflected default-arguments
 * constructor by whether all fourteen bits were cleared. toJson writes every key in that same
 * order. Adding or reordering a field means changing options, the when branches, the masks, the
 * full-mask constant and the reflected signature together.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateRequest_ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateRequest.Profile>() {
    /**
     * selectName returns the position in this list: birthDate 0, citizenshipID 1, and so on to
     * previousLastNameEn 13, with the same numbers used as branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "birthDate", "citizenshipID", "city", "email", "firstName", "firstNameEn",
        "gender", "lastName", "lastNameEn", "middleName", "previousFirstName",
        "previousLastName", "previousFirstNameEn", "previousLastNameEn"
    )

    /**
     * Typed String?, so results go straight into the nullable locals. It serves all thirteen
     * string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "birthDate"
    )

    /**
     * Boxed Long adapter, needed so citizenshipID can hold null and match the boxed parameter in
     * the reflected signature.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "citizenshipID"
    )

    /**
     * Set lazily by the first read that misses a key. Volatile lets other threads see the cached
     * constructor, and a duplicate lookup under a race is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateRequest.Profile>? = null

    override fun fromJson(reader: JsonReader): ValidateRequest.Profile {
        var birthDate: String? = null
        var citizenshipID: Long? = null
        var city: String? = null
        var email: String? = null
        var firstName: String? = null
        var firstNameEn: String? = null
        var gender: String? = null
        var lastName: String? = null
        var lastNameEn: String? = null
        var middleName: String? = null
        var previousFirstName: String? = null
        var previousLastName: String? = null
        var previousFirstNameEn: String? = null
        var previousLastNameEn: String? = null
        // All bits set at the start, so any key never seen keeps its bit and later asks for its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options give -1, so skipping both name and value lets unknown
                    // keys pass through without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    birthDate = stringAdapter.fromJson(reader)
                    // Each branch clears only its own bit. An explicit JSON null or a repeated key
                    // still clears it, so null or the last value wins over the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    citizenshipID = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    firstNameEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    lastNameEn = stringAdapter.fromJson(reader)
                    // From branch 8 the masks move into the second hex digit: 0xFFFFFEFF clears
                    // bit 8, and 0xFFFFDFFF in branch 13 clears bit 13.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    middleName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    previousFirstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    previousLastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    previousFirstNameEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    previousLastNameEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
            }
        }
        reader.endObject()
        // A bit still set in mask0 marks a field missing from the JSON; the synthetic constructor fills in its default.
        if (mask0 == 0xFFFFC000.toInt()) {
            // Every key arrived, so no default is needed and the ordinary constructor is called.
            return ValidateRequest.Profile(
                birthDate = birthDate,
                citizenshipID = citizenshipID,
                city = city,
                email = email,
                firstName = firstName,
                firstNameEn = firstNameEn,
                gender = gender,
                lastName = lastName,
                lastNameEn = lastNameEn,
                middleName = middleName,
                previousFirstName = previousFirstName,
                previousLastName = previousLastName,
                previousFirstNameEn = previousFirstNameEn,
                previousLastNameEn = previousLastNameEn
            )
        } else {
            // Worked example: JSON with only firstName leaves mask0 at 0xFFFFFFEF, which fails the
            // check above and lands here. Every field except firstName then gets its default. The
            // signature lists the fourteen fields in constructor order, String, boxed Long, then
            // twelve Strings, followed by the int mask and the marker. It must match exactly or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<ValidateRequest.Profile> = this.constructorRef ?:
                ValidateRequest.Profile::class.java.getDeclaredConstructor(
                        String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Locals for missing keys are still null here, and the constructor replaces them with
            // defaults wherever their mask bit is set. Null fills the marker slot.
            val result: ValidateRequest.Profile = localConstructor.newInstance(
                    birthDate,
                    citizenshipID,
                    city,
                    email,
                    firstName,
                    firstNameEn,
                    gender,
                    lastName,
                    lastNameEn,
                    middleName,
                    previousFirstName,
                    previousLastName,
                    previousFirstNameEn,
                    previousLastNameEn,
                    mask0,
                    null
                )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateRequest.Profile?) {
        // Null input throws, and nullable positions need nullSafe() around this adapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys go out in options order. Only citizenshipID uses longAdapter, and the other fields
        // use stringAdapter.
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("citizenshipID")
        longAdapter.toJson(writer, value_.citizenshipID)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("firstNameEn")
        stringAdapter.toJson(writer, value_.firstNameEn)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("lastNameEn")
        stringAdapter.toJson(writer, value_.lastNameEn)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("previousFirstName")
        stringAdapter.toJson(writer, value_.previousFirstName)
        writer.name("previousLastName")
        stringAdapter.toJson(writer, value_.previousLastName)
        writer.name("previousFirstNameEn")
        stringAdapter.toJson(writer, value_.previousFirstNameEn)
        writer.name("previousLastNameEn")
        stringAdapter.toJson(writer, value_.previousLastNameEn)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for the prefix, 23 for the shorter type name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ValidateRequest.Profile").append(')')
    }
}
