/*
 * Converts TrinityUser objects to and from five-key JSON objects, delegating each value to a
 * per-type adapter built from the given Moshi instance. fromJson streams the object into local
 * variables and builds the model only after endObject, so a missing googleId is detected once
 * every key has been read. toJson writes all five keys in a fixed order, including keys whose
 * value is null.
 */
package ru.renlero.tracker.model

import adapters.MoshiAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrinityUserJsonAdapter(moshi: Moshi) : JsonAdapter<TrinityUser>() {
   /**
    * These indices must match the when branches in fromJson, from googleId at 0 to longCookie at
    * 4; reordering the names without renumbering the branches would store values in the wrong
    * fields.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("googleId", "firebaseInstallId", "appBuildNumber", "appsflyerId", "longCookie")

   private val stringAdapter: JsonAdapter<String> = MoshiAdapterFactory.adapter(moshi, String::class.java, "googleId",
      "moshi.adapter(String::cl\u2026ySet(),\n      \"googleId\")")

   private val nullableStringAdapter: JsonAdapter<String> = MoshiAdapterFactory.adapter(moshi, String::class.java, "firebaseInstallId",
      "moshi.adapter(String::cl\u2026t(), \"firebaseInstallId\")")

   private val nullableIntAdapter: JsonAdapter<Int> = MoshiAdapterFactory.adapter(moshi, Int::class.javaObjectType, "appBuildNumber",
      "moshi.adapter(Int::class\u2026ySet(), \"appBuildNumber\")")

   override fun toString(): String {
      // The text has 21 + 11 + 1 = 33 characters, so the initial capacity fits it exactly.
      return buildString(33) { append("GeneratedJsonAdapter(").append("TrinityUser").append(')') }
   }

   override fun fromJson(reader: JsonReader): TrinityUser {
      var googleId: String? = null
      var firebaseInstallId: String? = null
      var appBuildNumber: Int? = null
      var appsflyerId: String? = null
      var longCookie: String? = null
      reader.beginObject()

      while (reader.hasNext()) {
         // A key not in options yields -1 and is skipped along with its value; a repeated key
         // overwrites the earlier value.
         when (reader.selectName(this.options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            // An explicit JSON null for googleId fails here with unexpectedNull, while an absent
            // key fails only after the loop.
            0 -> googleId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("googleId", "googleId", reader)
            1 -> firebaseInstallId = this.nullableStringAdapter.fromJson(reader)
            2 -> appBuildNumber = this.nullableIntAdapter.fromJson(reader)
            3 -> appsflyerId = this.nullableStringAdapter.fromJson(reader)
            4 -> longCookie = this.nullableStringAdapter.fromJson(reader)
         }
      }

      reader.endObject()
      if (googleId == null) {
         throw Util.missingProperty("googleId", "googleId", reader)
      } else {
         return TrinityUser(googleId, firebaseInstallId, appBuildNumber, appsflyerId, longCookie)
      }
   }

   override fun toJson(writer: JsonWriter, value_: TrinityUser?) {
      if (value_ == null) {
         // Moshi's nullSafe wrapper writes JSON null itself, so this adapter only ever sees
         // non-null values through it.
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("googleId")
         this.stringAdapter.toJson(writer, value_.googleId)
         writer.name("firebaseInstallId")
         this.nullableStringAdapter.toJson(writer, value_.firebaseInstallId)
         writer.name("appBuildNumber")
         this.nullableIntAdapter.toJson(writer, value_.appBuildNumber)
         writer.name("appsflyerId")
         this.nullableStringAdapter.toJson(writer, value_.appsflyerId)
         writer.name("longCookie")
         this.nullableStringAdapter.toJson(writer, value_.longCookie)
         writer.endObject()
      }
   }
}
