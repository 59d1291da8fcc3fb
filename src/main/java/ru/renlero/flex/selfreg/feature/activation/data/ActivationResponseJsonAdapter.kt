/*
 * Converts ActivationResponse to and from JSON with Moshi, matching each of the five keys by
 * position. fromJson reads keys in any order through delegate adapters for each type and skips
 * unknown keys. It rejects a null or missing isNoLead or status, and uses a bit mask to record
 * which of the defaulted fields appeared. toJson writes all five keys back in a fixed order.
 */
package ru.renlero.flex.selfreg.feature.activation.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActivationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivationResponse>() {
  /**
   * The key order here sets the indices that selectName returns and that the when branches in
   * fromJson match; an unknown key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("denialReason", "duplicateTicket",
      "id", "isNoLead", "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "denialReason")

  private val duplicateTicketAdapter: JsonAdapter<ActivationResponse.DuplicateTicket?> =
      moshi.adapter(ActivationResponse.DuplicateTicket::class.java, emptySet(), "duplicateTicket")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isNoLead")

  private val statusAdapter: JsonAdapter<ActivationResponse.Status> =
      moshi.adapter(ActivationResponse.Status::class.java, emptySet(), "status")

  /**
   * The defaults constructor is looked up reflectively only when first needed and kept here;
   * volatile, so each thread sees a reference another thread stored.
   */
  @Volatile
  private var constructorRef: Constructor<ActivationResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ActivationResponse").append(')') }

  override fun fromJson(reader: JsonReader): ActivationResponse {
    var denialReason: String? = null
    var duplicateTicket: ActivationResponse.DuplicateTicket? = null
    var id: Int? = null
    var isNoLead: Boolean? = null
    var status: ActivationResponse.Status? = null
    // Bits 0, 1 and 2 stand for denialReason, duplicateTicket and id. A set bit means the key was
    // absent and its default applies, so the mask starts as all ones.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          denialReason = stringAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so null is passed as a value rather
          // than as the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          duplicateTicket = duplicateTicketAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          id = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Required fields have no mask bit: an explicit null fails here, and absence fails after
          // the loop.
          isNoLead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNoLead",
              "isNoLead", reader)
        }
        4 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning all three defaulted keys were
    // seen. Example: JSON with only isNoLead and status leaves mask0 at -1, so the else branch
    // runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ActivationResponse(
          denialReason = denialReason,
          duplicateTicket = duplicateTicket,
          id = id,
          isNoLead = isNoLead ?: throw Util.missingProperty("isNoLead", "isNoLead", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
          ?: ActivationResponse::class.java.getDeclaredConstructor(String::class.java,
          ActivationResponse.DuplicateTicket::class.java, Int::class.javaObjectType,
          Boolean::class.java, ActivationResponse.Status::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to ignore. Example: with mask0
      // 0xfffffffb only id comes from the JSON, while denialReason and duplicateTicket get their
      // defaults.
      return localConstructorRef.newInstance(
          /* denialReason = */denialReason,
          /* duplicateTicket = */duplicateTicket,
          /* id = */id,
          /* isNoLead = */isNoLead ?: throw Util.missingProperty("isNoLead", "isNoLead", reader),
          /* status = */status ?: throw Util.missingProperty("status", "status", reader),
          /* mask0 = */mask0,
          /* DefaultConstructorMarker = */null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivationResponse?) {
    // A bare null fails here at once; nullable values must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("denialReason")
    stringAdapter.toJson(writer, value_.denialReason)
    writer.name("duplicateTicket")
    duplicateTicketAdapter.toJson(writer, value_.duplicateTicket)
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("isNoLead")
    booleanAdapter.toJson(writer, value_.isNoLead)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
