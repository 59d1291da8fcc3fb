/*
 * Converts ValidateResponse to and from JSON with Moshi, handing each of the three nested groups
 * to the adapter Moshi supplies for that type. fromJson matches keys against a fixed options table
 * and records which keys arrived in a bit mask. It then calls either the plain constructor or a
 * reflective defaults constructor, which it looks up once and caches. toJson always writes all
 * three keys in a fixed order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateResponse>() {

    /**
     * The order here sets the indexes that selectName returns: 0 for deliveryErrors, 1 for
     * passportErrors and 2 for profileErrors. The when branches and mask bits in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deliveryErrors", "passportErrors", "profileErrors")

    private val nullableDeliveryErrorsAdapter: JsonAdapter<ValidateResponse.DeliveryErrors?> =
        moshi.adapter(ValidateResponse.DeliveryErrors::class.java, emptySet(), "deliveryErrors")

    private val nullablePassportErrorsAdapter: JsonAdapter<ValidateResponse.PassportErrors?> =
        moshi.adapter(ValidateResponse.PassportErrors::class.java, emptySet(), "passportErrors")

    private val nullableProfileErrorsAdapter: JsonAdapter<ValidateResponse.ProfileErrors?> =
        moshi.adapter(ValidateResponse.ProfileErrors::class.java, emptySet(), "profileErrors")

    /**
     * Caches Kotlin's defaults constructor after the first lookup; volatile so other threads see
     * the cached value, and a race at worst looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ValidateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateResponse? {
        var deliveryErrors: ValidateResponse.DeliveryErrors? = null
        var passportErrors: ValidateResponse.PassportErrors? = null
        var profileErrors: ValidateResponse.ProfileErrors? = null

        reader.beginObject()
        // All bits start set, and each key read clears its own bit (1, 2 or 4). A cleared bit
        // means the value came from JSON; a set bit means the constructor should use the default.
        // A repeated key overwrites the earlier value and leaves its bit cleared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryErrors = nullableDeliveryErrorsAdapter.fromJson(reader)
                    mask = (mask and 1.inv())
                }
                1 -> {
                    passportErrors = nullablePassportErrorsAdapter.fromJson(reader)
                    mask = (mask and 2.inv())
                }
                2 -> {
                    profileErrors = nullableProfileErrorsAdapter.fromJson(reader)
                    mask = (mask and 4.inv())
                }
            }
        }

        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning all three keys were present, so the
        // ordinary constructor is enough. If only passportErrors is present, mask is -3 and the
        // else branch runs.
        if (mask == -8) {
            return ValidateResponse(
                deliveryErrors,
                passportErrors,
                profileErrors
            )
        } else {
            // The synthetic constructor takes the three values, the Int mask and a marker
            // argument, which is passed as null below.
            val localConstructor: Constructor<ValidateResponse> = constructorRef
                ?: ValidateResponse::class.java.getDeclaredConstructor(
                    ValidateResponse.DeliveryErrors::class.java,
                    ValidateResponse.PassportErrors::class.java,
                    ValidateResponse.ProfileErrors::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                deliveryErrors,
                passportErrors,
                profileErrors,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null object instead of writing it. Each group is still named, and whether a null
     * group appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ValidateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryErrors")
        nullableDeliveryErrorsAdapter.toJson(writer, value.deliveryErrors)
        writer.name("passportErrors")
        nullablePassportErrorsAdapter.toJson(writer, value.passportErrors)
        writer.name("profileErrors")
        nullableProfileErrorsAdapter.toJson(writer, value.profileErrors)
        writer.endObject()
    }
}
