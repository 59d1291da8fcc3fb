/*
 * Reads and writes Joda DateTime values as strings in one fixed pattern that ends in a numeric
 * zone offset such as +0300.
 */
package ru.renlero.tracker.network

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class DateTimeTypeAdapter : JsonAdapter<DateTime>() {
   private val formatter: DateTimeFormatter

   init {
      this.formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
   }

   @FromJson
   override fun fromJson(reader: JsonReader): DateTime? {
      // The parsed instant keeps its moment but is moved into the device's default zone, so
      // strings with different offsets for the same moment yield the same instant.
      return DateTime.parse(reader.nextString(), this.formatter).withZone(DateTimeZone.getDefault());
   }

   @ToJson
   override fun toJson(writer: JsonWriter, value: DateTime?) {
      // A null DateTime is written as JSON null.
      if (value == null) writer.nullValue() else writer.value(this.formatter.print(value));
   }
}
