/*
 * Reads and writes HireObjectsResponse.HireObject as a flat JSON object with nine keys. fromJson
 * collects each value into a local and records in a bitmask which of the eight optional keys
 * appeared. It then either calls the ordinary constructor or, when some were absent, a
 * reflectively found Kotlin default-argument constructor, so missing keys get the class's default
 * values. "uuid" is the only required key and has no bit in the mask. toJson writes all nine keys
 * in a fixed order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects

import java.lang.reflect.Constructor
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse.HireObject
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

public class HireObjectsResponse_HireObjectJsonAdapter(moshi: Moshi) : JsonAdapter<HireObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "cityUUID", "interviewAddress",
      "isInterviewAddressMatched", "isRegistrationAddressMatched", "isThereRecruiter",
      "registrationAddress", "title", "uuid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * Boxed Boolean type, so a JSON null can be read and stored as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInterviewAddressMatched")

  /**
   * Separate non-null String adapter for "uuid"; the null check after reading enforces that the
   * value is present.
   */
  private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

  @Volatile
  private var constructorRef: Constructor<HireObject>? = null

  public override fun toJson(writer: JsonWriter, value_: HireObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null values written here appear as JSON null only when the writer's serializeNulls is on;
    // otherwise Moshi drops the key.
    writer.name("address")
    this.stringAdapter.toJson(writer, value_.address)
    writer.name("cityUUID")
    this.stringAdapter.toJson(writer, value_.cityUUID)
    writer.name("interviewAddress")
    this.stringAdapter.toJson(writer, value_.interviewAddress)
    writer.name("isInterviewAddressMatched")
    this.booleanAdapter.toJson(writer, value_.isInterviewAddressMatched)
    writer.name("isRegistrationAddressMatched")
    this.booleanAdapter.toJson(writer, value_.isRegistrationAddressMatched)
    writer.name("isThereRecruiter")
    this.booleanAdapter.toJson(writer, value_.isThereRecruiter)
    writer.name("registrationAddress")
    this.stringAdapter.toJson(writer, value_.registrationAddress)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("uuid")
    this.uuidAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): HireObject {
    reader.beginObject()
    // All 32 bits start set, and each optional key that appears clears its own bit n, with n from
    // 0 to 7 in options order. Example: with only "title" and "uuid" present, only bit 7 is
    // cleared, giving 0xffffff7f, so the other seven optional parameters take their defaults.
    var mask0 = -1
    var address: String? = null
    var cityUUID: String? = null
    var interviewAddress: String? = null
    var isInterviewAddressMatched: Boolean? = null
    var isRegistrationAddressMatched: Boolean? = null
    var isThereRecruiter: Boolean? = null
    var registrationAddress: String? = null
    var title: String? = null
    var uuid: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          address = this.stringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed on
          // as null instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cityUUID = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          interviewAddress = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isInterviewAddressMatched = this.booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isRegistrationAddressMatched = this.booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isThereRecruiter = this.booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          registrationAddress = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // A repeated "uuid" key is read again, and the later value replaces the earlier one; the
          // same holds for every other key.
          uuid = this.uuidAdapter.fromJson(reader)
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
        }
      }
    }
    reader.endObject()
    // Equals 0xffffff00 exactly when bits 0 to 7 are all cleared, meaning every optional key was
    // read.
    if (mask0 == 0xffffff00.toInt()) {
      // Every property with a default value was present in the JSON
      if (uuid != null) {
        return HireObject(
            address,
            cityUUID,
            interviewAddress,
            isInterviewAddressMatched,
            isRegistrationAddressMatched,
            isThereRecruiter,
            registrationAddress,
            title,
            uuid)
      } else {
        throw Util.missingProperty("uuid", "uuid", reader)
      }
    } else {
      // The default-argument constructor takes the nine values, then the mask, in which each set
      // bit means "use the default for this parameter", then a marker argument passed as null.
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // These types must match the nine properties in order, followed by the Int mask and Util.DEFAULT_CONSTRUCTOR_MARKER.
        // Any change to HireObject's constructor needs the same change here.
        localConstructor = HireObject::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Checked after the lookup, so a missing "uuid" throws missingProperty here rather than
      // reaching newInstance.
      if (uuid == null) {
        throw Util.missingProperty("uuid", "uuid", reader)
      }
      return localConstructor.newInstance(
          address,
          cityUUID,
          interviewAddress,
          isInterviewAddressMatched,
          isRegistrationAddressMatched,
          isThereRecruiter,
          registrationAddress,
          title,
          uuid,
          mask0,
          null)
    }
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" +
        "HireObjectsResponse.HireObject" +
        ')'
  }
}
