/*
 * Converts SaveFormsDTO to and from JSON with Moshi, mapping 24 JSON names one-to-one onto
 * constructor properties. Scalar and nested values go through adapters fetched from the Moshi
 * instance at construction, and one String, one Long and one Boolean adapter are each shared by
 * every property of that type. fromJson reads names in any order into nullable locals. It also
 * clears a bit in a mask for each defaulted property it sees. It then calls either the plain
 * constructor or Kotlin's defaults constructor, which is found by reflection and cached. toJson
 * writes every property back under the same names, in the order of the options list.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs a Moshi able to supply adapters for Delivery, DesiredPlaceOfWork, Passport and lists of
 * WorkExperience and FriendsInOzon. Every lookup happens once, in the field initialisers below, so
 * a missing adapter fails when this class is built rather than during parsing.
 */
class SaveFormsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SaveFormsDTO>() {
    @Volatile
    private var constructorRef: Constructor<SaveFormsDTO>? = null

    /**
     * The index that selectName returns is the position in this list, so the when branches in
     * fromJson rely on this exact order: 0 is birthDate and 23 is workedForTheGovernment. The mask
     * bits use the same positions, so reordering or inserting a name shifts every branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthDate", "citizenshipID",
            "delivery", "desiredPlaceOfWork", "email", "firstName", "firstNameEn", "gender", "inn",
            "lastName", "lastNameEn", "middleName", "passport", "previousFirstName",
            "previousLastName", "previousFirstEnName", "previousLastEnName", "residenceCity",
            "snils", "metroID", "workExperience", "friendsInOzon", "workedAtOZON",
            "workedForTheGovernment")

    /**
     * One adapter serves all fifteen String properties. The last argument is only the name passed
     * to Moshi's lookup and does not tie the adapter to birthDate.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "birthDate")

    /**
     * Uses the boxed java.lang.Long class to match the nullable Long? properties. It is shared by
     * citizenshipID and metroID.
     */
    private val longAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "citizenshipID")

    /**
     * Nested objects are parsed by whichever adapter Moshi returns for their class, so that
     * adapter's own default and unknown-name handling applies inside them.
     */
    private val deliveryAdapter:
            JsonAdapter<SaveFormsDTO.Delivery?> = moshi.adapter(SaveFormsDTO.Delivery::class.java, emptySet(), "delivery")

    private val desiredPlaceOfWorkAdapter:
            JsonAdapter<SaveFormsDTO.DesiredPlaceOfWork?> = moshi.adapter(SaveFormsDTO.DesiredPlaceOfWork::class.java, emptySet(), "desiredPlaceOfWork")

    private val passportAdapter:
            JsonAdapter<SaveFormsDTO.Passport?> = moshi.adapter(SaveFormsDTO.Passport::class.java, emptySet(), "passport")

    /**
     * The element type is wrapped with Types.newParameterizedType so that Moshi resolves an
     * adapter for List<WorkExperience> rather than a raw List.
     */
    private val workExperienceListAdapter: JsonAdapter<List<SaveFormsDTO.WorkExperience>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SaveFormsDTO.WorkExperience::class.java), emptySet(), "workExperience")

    private val friendsInOzonListAdapter: JsonAdapter<List<SaveFormsDTO.FriendsInOzon>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SaveFormsDTO.FriendsInOzon::class.java), emptySet(), "friendsInOzon")

    /**
     * Boxed Boolean adapter, shared by workedAtOZON and workedForTheGovernment.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "workedAtOZON")

    /**
     * Reads one JSON object in which names may come in any order. A name seen twice keeps its last
     * value. A property absent from the JSON stays null, unless it has a constructor default,
     * which the mask then selects.
     */
    override fun fromJson(reader: JsonReader): SaveFormsDTO {
        // Each cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1
        // Every local starts as null, and that null is passed on for a property without a default
        // when its name never appears.
        var birthDate: String? = null
        var citizenshipID: Long? = null
        var delivery: SaveFormsDTO.Delivery? = null
        var desiredPlaceOfWork: SaveFormsDTO.DesiredPlaceOfWork? = null
        var email: String? = null
        var firstName: String? = null
        var firstNameEn: String? = null
        var gender: String? = null
        var inn: String? = null
        var lastName: String? = null
        var lastNameEn: String? = null
        var middleName: String? = null
        var passport: SaveFormsDTO.Passport? = null
        var previousFirstName: String? = null
        var previousLastName: String? = null
        var previousFirstEnName: String? = null
        var previousLastEnName: String? = null
        var residenceCity: String? = null
        var snils: String? = null
        var metroID: Long? = null
        var workExperience: List<SaveFormsDTO.WorkExperience>? = null
        var friendsInOzon: List<SaveFormsDTO.FriendsInOzon>? = null
        var workedAtOZON: Boolean? = null
        var workedForTheGovernment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with options and returns its index, or -1 when the
            // name is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, otherwise the reader would still sit on
                    // it when hasNext and selectName run next.
                    reader.skipValue()
                }
                // birthDate has no constructor default, so no mask bit is cleared; the same holds
                // for every branch that only assigns.
                0 -> birthDate = stringAdapter.fromJson(reader)
                1 -> citizenshipID = longAdapter.fromJson(reader)
                2 -> {
                    delivery = deliveryAdapter.fromJson(reader)
                    // Bit 2 equals delivery's index in options and its parameter position.
                    // Clearing it tells the defaults constructor to use the value read here
                    // instead of the default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> desiredPlaceOfWork = desiredPlaceOfWorkAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader)
                5 -> firstName = stringAdapter.fromJson(reader)
                6 -> firstNameEn = stringAdapter.fromJson(reader)
                7 -> gender = stringAdapter.fromJson(reader)
                8 -> {
                    inn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> lastName = stringAdapter.fromJson(reader)
                10 -> {
                    lastNameEn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    middleName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> passport = passportAdapter.fromJson(reader)
                // From index 13 through 23 every property has a default, so each of these branches
                // clears the bit matching its own index.
                13 -> {
                    previousFirstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    previousLastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    previousFirstEnName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    previousLastEnName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    residenceCity = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    snils = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    // metroID shares longAdapter with citizenshipID but, unlike it, has a default.
                    metroID = longAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    workExperience = workExperienceListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    friendsInOzon = friendsInOzonListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    workedAtOZON = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    workedForTheGovernment = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
            }
        }
        reader.endObject()
        // -16772357 is -1 with bits 2, 8, 10, 11 and 13 to 23 cleared: 4 + 256 + 1024 + 2048 +
        // 16769024 (that is 2^24 − 2^13) = 16772356, and -1 − 16772356 = -16772357. Equality means
        // every defaulted property was present, so the plain constructor gets all values. Bits of
        // properties without defaults stay set and do not affect the comparison.
        if (mask0 == -16772357) {
            return SaveFormsDTO(
                    birthDate = birthDate,
                    citizenshipID = citizenshipID,
                    delivery = delivery,
                    desiredPlaceOfWork = desiredPlaceOfWork,
                    email = email,
                    firstName = firstName,
                    firstNameEn = firstNameEn,
                    gender = gender,
                    inn = inn,
                    lastName = lastName,
                    lastNameEn = lastNameEn,
                    middleName = middleName,
                    passport = passport,
                    previousFirstName = previousFirstName,
                    previousLastName = previousLastName,
                    previousFirstEnName = previousFirstEnName,
                    previousLastEnName = previousLastEnName,
                    residenceCity = residenceCity,
                    snils = snils,
                    metroID = metroID,
                    workExperience = workExperience,
                    friendsInOzon = friendsInOzon,
                    workedAtOZON = workedAtOZON,
                    workedForTheGovernment = workedForTheGovernment
            )
        } else {
            // Some defaulted properties are missing: use the synthetic defaults constructor.
            val localConstructor: Constructor<SaveFormsDTO> = this.constructorRef
                    ?: SaveFormsDTO::class.java.getDeclaredConstructor(String::class.java,
                            Long::class.javaObjectType, SaveFormsDTO.Delivery::class.java,
                            SaveFormsDTO.DesiredPlaceOfWork::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, SaveFormsDTO.Passport::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Long::class.javaObjectType,
                            List::class.java, List::class.java, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: for JSON {"inn":"x"}, mask0 = -1 and not 256 = -257, which differs from the
            // target, so this branch runs. Bit 8 is clear, so inn gets "x", while delivery,
            // middleName and the other defaulted properties keep set bits and receive their Kotlin
            // defaults. The lookup above must list SaveFormsDTO's parameter types in order,
            // followed by Int and the marker; otherwise getDeclaredConstructor throws
            // NoSuchMethodException. The marker argument is always null.
            return localConstructor.newInstance(
                    birthDate,
                    citizenshipID,
                    delivery,
                    desiredPlaceOfWork,
                    email,
                    firstName,
                    firstNameEn,
                    gender,
                    inn,
                    lastName,
                    lastNameEn,
                    middleName,
                    passport,
                    previousFirstName,
                    previousLastName,
                    previousFirstEnName,
                    previousLastEnName,
                    residenceCity,
                    snils,
                    metroID,
                    workExperience,
                    friendsInOzon,
                    workedAtOZON,
                    workedForTheGovernment,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property under the same name fromJson reads, in options order, using the same
     * adapter as reading, so nested objects and lists are written by their own Moshi adapters.
     */
    override fun toJson(writer: JsonWriter, value_: SaveFormsDTO?) {
        // A null top-level value is rejected here, so a caller that needs JSON null must use a
        // nullSafe() wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("citizenshipID")
        longAdapter.toJson(writer, value_.citizenshipID)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value_.delivery)
        writer.name("desiredPlaceOfWork")
        desiredPlaceOfWorkAdapter.toJson(writer, value_.desiredPlaceOfWork)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("firstNameEn")
        stringAdapter.toJson(writer, value_.firstNameEn)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("inn")
        stringAdapter.toJson(writer, value_.inn)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("lastNameEn")
        stringAdapter.toJson(writer, value_.lastNameEn)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("passport")
        passportAdapter.toJson(writer, value_.passport)
        writer.name("previousFirstName")
        stringAdapter.toJson(writer, value_.previousFirstName)
        writer.name("previousLastName")
        stringAdapter.toJson(writer, value_.previousLastName)
        writer.name("previousFirstEnName")
        stringAdapter.toJson(writer, value_.previousFirstEnName)
        writer.name("previousLastEnName")
        stringAdapter.toJson(writer, value_.previousLastEnName)
        writer.name("residenceCity")
        stringAdapter.toJson(writer, value_.residenceCity)
        writer.name("snils")
        stringAdapter.toJson(writer, value_.snils)
        writer.name("metroID")
        longAdapter.toJson(writer, value_.metroID)
        writer.name("workExperience")
        workExperienceListAdapter.toJson(writer, value_.workExperience)
        writer.name("friendsInOzon")
        friendsInOzonListAdapter.toJson(writer, value_.friendsInOzon)
        writer.name("workedAtOZON")
        booleanAdapter.toJson(writer, value_.workedAtOZON)
        writer.name("workedForTheGovernment")
        booleanAdapter.toJson(writer, value_.workedForTheGovernment)
        writer.endObject()
    }

    /**
     * Capacity 34 is exactly the length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 12 for SaveFormsDTO and 1 for the parenthesis.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("SaveFormsDTO")
            append(')')
        }
    }
}
