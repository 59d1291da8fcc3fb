/*
 * Moshi adapter that maps UserRequest to and from a JSON object with profile, email and phone
 * booleans. While reading, it records absent keys in a bitmask. If no key is absent it uses the
 * plain constructor; otherwise it uses a cached synthetic constructor that applies the defaults.
 * Writing always emits all three keys.
 */
package ru.renlero.id.jalsano.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRequest>() {
  /**
   * selectName returns 0, 1 or 2 for profile, email and phone, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "email", "phone")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "profile")

  /**
   * Cached result of the reflective lookup. Volatile lets a lookup done on one thread be seen by
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<UserRequest>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserRequest {
    var profile: Boolean? = false
    var email: Boolean? = false
    var phone: Boolean? = false
    // Bit i set means parameter i has not been read yet; the mask starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
              "profile", reader)
          // Clears bit 0, so an untouched mask becomes 0xFFFFFFFE.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          phone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 has only the low three bits cleared, which means all three keys were read.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserRequest(
          profile = profile!!,
          email = email!!,
          phone = phone!!
      )
    }
    // There are unset parameters with defaults. Call the synthetic constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
    UserRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Defaults apply wherever a mask bit is still set. For example, reading only email gives mask
    // 0xFFFFFFFD, so profile and phone become true.
    return localConstructor.newInstance(
        profile,
        email,
        phone,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    booleanAdapter.toJson(writer, value.profile)
    writer.name("email")
    booleanAdapter.toJson(writer, value.email)
    writer.name("phone")
    booleanAdapter.toJson(writer, value.phone)
    writer.endObject()
  }
}
