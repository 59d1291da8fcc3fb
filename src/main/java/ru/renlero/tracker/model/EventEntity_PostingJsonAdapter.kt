/*
 * Converts EventEntity.Posting to and from a JSON object with one "number" key. fromJson matches
 * keys against the options table, skips unknown ones, and uses a bitmask to record whether
 * "number" appeared. If it appeared, the constructor is called directly. Otherwise a reflectively
 * found constructor takes the mask and applies its own default. toJson writes the object through
 * the same string adapter.
 */
package ru.renlero.tracker.model

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.MoshiAdapterFactory

class EventEntity_PostingJsonAdapter(moshi : Moshi) : JsonAdapter<EventEntity.Posting>() {
    private val options : JsonReader.Options = JsonReader.Options.of("number")
    private val nullableStringAdapter : JsonAdapter<String?> = MoshiAdapterFactory.adapter(moshi,String::class.java,"number","moshi.adapter(String::cl…    emptySet(), \"number\")")
    /**
     * Filled on the first reflective lookup and reused after that. Volatile makes the stored
     * reference visible to other threads, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef : Constructor<EventEntity.Posting>? = null
    override fun toString () : kotlin.String = "GeneratedJsonAdapter(EventEntity.Posting)"
    override fun fromJson (reader : JsonReader) : ru.renlero.tracker.model.EventEntity.Posting {
        reader.beginObject()
        var number : String? = null
        // A cleared bit marks a field read from JSON; set bits leave the constructor's default in place
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key repeats, the last value read wins.
                0 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 has only bit 0 cleared, which means "number" was read. If the key was missing, mask0
        // stays -1 and the path below lets the constructor use its default.
        if (mask0 == -2) {
            return EventEntity.Posting(number = number)
        }
        val localConstructor : Constructor<EventEntity.Posting> = this.constructorRef
            ?: EventEntity.Posting::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the looked-up constructor.
        return localConstructor.newInstance(number, mask0, null)
    }

    override fun toJson (writer : JsonWriter, value_ : ru.renlero.tracker.model.EventEntity.Posting?) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer,value_.number)
        writer.endObject()
    }

}
