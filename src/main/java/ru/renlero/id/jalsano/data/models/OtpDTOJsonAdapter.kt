/*
 * Converts OtpDTO to and from a JSON object of thirteen keys, handing each typed or nested value
 * to an adapter fetched from Moshi once at construction. fromJson collects keys into locals in
 * arrival order and skips unknown ones. Only after endObject does it check that title, action and
 * otpLength were seen; the other ten fields stay null when absent or null. toJson writes all
 * thirteen keys in the fixed order of the options list. Keys of the same type share one adapter,
 * so title and action share one, and so do termsOfUse and isAdsAllowed.
 */
package ru.renlero.id.jalsano.data.models

import ru.renlero.id.common.disclaimer.DisclaimerDTO
import wh.TextValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OtpDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OtpDTO>() {
  /**
   * Index order matters: selectName maps title to 0 and disclaimer to 12, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "input",
      "action", "timer", "data", "hintButton", "accountRecoveryButton", "termsOfUse", "isAdsAllowed",
      "otpLength", "phoneExample", "disclaimer")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<TextValue?> =
      moshi.adapter(TextValue::class.java, emptySet(), "subtitle")

  private val inputAdapter: JsonAdapter<OtpDTO.Input?> =
      moshi.adapter(OtpDTO.Input::class.java, emptySet(), "input")

  private val timerAdapter: JsonAdapter<OtpDTO.Timer?> =
      moshi.adapter(OtpDTO.Timer::class.java, emptySet(), "timer")

  /**
   * Built as a parameterized Map<String, Any> type, so Moshi decodes the data object into plain
   * maps, lists, strings, booleans and doubles; a JSON 5 inside it comes back as 5.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "data")

  private val hintButtonAdapter: JsonAdapter<OtpDTO.HintButton?> =
      moshi.adapter(OtpDTO.HintButton::class.java, emptySet(), "hintButton")

  private val accountRecoveryButtonAdapter: JsonAdapter<OtpDTO.AccountRecoveryButton?> =
      moshi.adapter(OtpDTO.AccountRecoveryButton::class.java, emptySet(), "accountRecoveryButton")

  /**
   * Also used for isAdsAllowed, which has the same OtpDTO.Agreement type.
   */
  private val termsOfUseAdapter: JsonAdapter<OtpDTO.Agreement?> =
      moshi.adapter(OtpDTO.Agreement::class.java, emptySet(), "termsOfUse")

  /**
   * Its type is non-null Int, so a JSON null for otpLength is rejected during the loop rather than
   * replaced with a default.
   */
  private val otpLengthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "otpLength")

  private val phoneExampleAdapter: JsonAdapter<OtpDTO.PhoneExample?> =
      moshi.adapter(OtpDTO.PhoneExample::class.java, emptySet(), "phoneExample")

  private val disclaimerAdapter: JsonAdapter<DisclaimerDTO?> =
      moshi.adapter(DisclaimerDTO::class.java, emptySet(), "disclaimer")

  public override fun fromJson(reader: JsonReader): OtpDTO {
    var title: String? = null
    var subtitle: TextValue? = null
    var input: OtpDTO.Input? = null
    var action: String? = null
    var timer: OtpDTO.Timer? = null
    var data: Map<String, Any?>? = null
    var hintButton: OtpDTO.HintButton? = null
    var accountRecoveryButton: OtpDTO.AccountRecoveryButton? = null
    var termsOfUse: OtpDTO.Agreement? = null
    var isAdsAllowed: OtpDTO.Agreement? = null
    var otpLength: Int? = null
    var phoneExample: OtpDTO.PhoneExample? = null
    var disclaimer: DisclaimerDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit nulls are rejected only for title, action and otpLength; every other key
        // accepts null and stores it.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = subtitleAdapter.fromJson(reader)
        2 -> input = inputAdapter.fromJson(reader)
        3 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        4 -> timer = timerAdapter.fromJson(reader)
        5 -> data = nullableMapOfStringAnyAdapter.fromJson(reader)
        6 -> hintButton = hintButtonAdapter.fromJson(reader)
        7 -> accountRecoveryButton = accountRecoveryButtonAdapter.fromJson(reader)
        8 -> termsOfUse = termsOfUseAdapter.fromJson(reader)
        // Decoded as an Agreement object, not a boolean, through the same adapter as termsOfUse.
        9 -> isAdsAllowed = termsOfUseAdapter.fromJson(reader)
        10 -> otpLength = otpLengthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpLength",
            "otpLength", reader)
        11 -> phoneExample = phoneExampleAdapter.fromJson(reader)
        12 -> disclaimer = disclaimerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in parameter order, so a body missing both title and otpLength
    // reports title.
    return OtpDTO(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        input = input,
        action = action ?: throw Util.missingProperty("action", "action", reader),
        timer = timer,
        data = data,
        hintButton = hintButton,
        accountRecoveryButton = accountRecoveryButton,
        termsOfUse = termsOfUse,
        isAdsAllowed = isAdsAllowed,
        otpLength = otpLength ?: throw Util.missingProperty("otpLength", "otpLength", reader),
        phoneExample = phoneExample,
        disclaimer = disclaimer
    )
  }

  /**
   * Every key is written, even one whose value is null; null fields are passed to their adapters
   * like any other value.
   */
  public override fun toJson(writer: JsonWriter, value_: OtpDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("input")
    inputAdapter.toJson(writer, value_.input)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("timer")
    timerAdapter.toJson(writer, value_.timer)
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.name("hintButton")
    hintButtonAdapter.toJson(writer, value_.hintButton)
    writer.name("accountRecoveryButton")
    accountRecoveryButtonAdapter.toJson(writer, value_.accountRecoveryButton)
    writer.name("termsOfUse")
    termsOfUseAdapter.toJson(writer, value_.termsOfUse)
    writer.name("isAdsAllowed")
    termsOfUseAdapter.toJson(writer, value_.isAdsAllowed)
    writer.name("otpLength")
    otpLengthAdapter.toJson(writer, value_.otpLength)
    writer.name("phoneExample")
    phoneExampleAdapter.toJson(writer, value_.phoneExample)
    writer.name("disclaimer")
    disclaimerAdapter.toJson(writer, value_.disclaimer)
    writer.endObject()
  }

  /**
   * A capacity of 28 equals the exact length of GeneratedJsonAdapter(OtpDTO).
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("OtpDTO").append(')')
    }
}
