/*
 * Converts ValidateRequest to and from JSON with Moshi. Each nested section is handled by an
 * adapter fetched from the Moshi instance at construction. While reading, a bit mask records which
 * keys appeared. If any key is missing, the object is built through the Kotlin default-arguments
 * constructor, which is looked up by reflection and cached. Writing emits the three names in a
 * fixed order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest.Delivery
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest.Passport
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest.Profile

public class ValidateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateRequest>() {
  /**
   * selectName returns the index in this list (0 delivery, 1 passport, 2 profile) or -1 for any
   * other key, and the when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery", "passport",
      "profile")


  private val nullableDeliveryAdapter: JsonAdapter<Delivery?> =
      moshi.adapter(Delivery::class.java, emptySet(), "delivery")


  private val nullablePassportAdapter: JsonAdapter<Passport?> =
      moshi.adapter(Passport::class.java, emptySet(), "passport")


  private val nullableProfileAdapter: JsonAdapter<Profile?> =
      moshi.adapter(Profile::class.java, emptySet(), "profile")


  @Volatile
  private var constructorRef: Constructor<ValidateRequest>? = null


  override fun fromJson(reader: JsonReader): ValidateRequest {
    var delivery: Delivery? = null
    var passport: Passport? = null
    var profile: Profile? = null
    // Starts with every bit set. Each key that is read clears its bit, so a bit still set means
    // that property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {

             delivery = nullableDeliveryAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {

             passport = nullablePassportAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {

             profile = nullableProfileAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all three keys were read, the mask equals ~7, which is 0xfffffff8. For example, JSON with
    // only "profile" leaves 0xfffffffb, with bits 0 and 1 set, so delivery and passport fall back
    // to their null defaults. A key given an explicit JSON null still clears its bit.
    if (mask0 == 0xfffffff8.toInt()) {

        return ValidateRequest(
            delivery = delivery,
            passport = passport,
            profile = profile
        )
    } else {
      val localConstructor = this.constructorRef ?:
          ValidateRequest::class.java.getDeclaredConstructor(Delivery::class.java,
          Passport::class.java, Profile::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      // Missing properties are filled with defaults by the synthetic constructor via the mask.
        return localConstructor.newInstance(delivery, passport, profile, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Null sections are still handed to the nested adapters, so whether the name appears depends
    // on the writer's serializeNulls setting.
    writer.name("delivery")
    nullableDeliveryAdapter.toJson(writer, value.delivery)

    writer.name("passport")
    nullablePassportAdapter.toJson(writer, value.passport)

    writer.name("profile")
    nullableProfileAdapter.toJson(writer, value.profile)

    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ValidateRequest").append(')')
    }
}
