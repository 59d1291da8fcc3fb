/*
 * Converts SaveFormsDTO.FriendsInOzon, the element type of SaveFormsDTO's friendsInOzon list, to
 * and from a JSON object with fullName and relationType. Both values pass through one shared
 * String adapter. fromJson builds the object directly with no default tracking, so any name it
 * does not see arrives as null.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("FunctionName")
class SaveFormsDTO_FriendsInOzonJsonAdapter(moshi: Moshi) : JsonAdapter<SaveFormsDTO.FriendsInOzon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fullName", "relationType")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "fullName")

    /**
     * A name given twice keeps its last value, and names other than fullName and relationType are
     * skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): SaveFormsDTO.FriendsInOzon {
        var fullName: String? = null
        var relationType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fullName = stringAdapter.fromJson(reader)
                1 -> relationType = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SaveFormsDTO.FriendsInOzon(
                fullName = fullName,
                relationType = relationType
        )
    }

    /**
     * Throws for a null element rather than writing JSON null. Both names are always written, in
     * options order.
     */
    override fun toJson(writer: JsonWriter, value_: SaveFormsDTO.FriendsInOzon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("relationType")
        stringAdapter.toJson(writer, value_.relationType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 48 is 21 for the prefix, 26 for SaveFormsDTO.FriendsInOzon and 1 for the
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("SaveFormsDTO.FriendsInOzon")
            append(')')
        }
    }
}
