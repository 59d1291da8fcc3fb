package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Adapter lookup the generated Moshi adapters call; [description] names the original call. */
object MoshiAdapterFactory {
    fun <T> createAdapter(moshi: Moshi, type: Type, name: String, description: String): JsonAdapter<T> =
        moshi.adapter(type, emptySet(), name)

    fun <T> adapter(moshi: Moshi, type: Type, name: String, description: String): JsonAdapter<T> =
        createAdapter(moshi, type, name, description)
}
