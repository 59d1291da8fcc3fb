/*
 * Maps Namespace constants to lowercase JSON strings and back, matching names case-insensitively
 * and accepting them with or without the test_ prefix.
 */
package ru.renlero.tracker.network

import java.util.Locale
import ru.renlero.tracker.debug.DebuggableStorage
import ru.renlero.tracker.sendEvent.Namespace
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NameSpaceAdapter(debuggableStorage: DebuggableStorage?) {
   var debuggableStorage: DebuggableStorage?

   init {
      this.debuggableStorage = debuggableStorage;
   }

   @FromJson
   fun fromJson(json: String): Namespace {
      var name: String = json
      // Only a leading prefix is removed, so "test_x" is read as "x"; a string that matches no
      // constant makes first throw NoSuchElementException.
      if (name.startsWith(TEST_PREFIX)) {
         name = name.removePrefix(TEST_PREFIX)
      }

      return Namespace.values().first { it.name.equals(name, ignoreCase = true) }
   }

   // Debug builds send namespaces with the test prefix.
   @ToJson
   fun toJson(value: Namespace): String {
      // Locale.ROOT keeps the lowercasing independent of the device locale.
      val name: String = value.name.lowercase(Locale.ROOT)
      val storage: DebuggableStorage? = this.debuggableStorage
      return if (storage != null && storage.isDebuggable()) TEST_PREFIX + name else name
   }

   companion object {
      private const val TEST_PREFIX: String = "test_"
   }
}
