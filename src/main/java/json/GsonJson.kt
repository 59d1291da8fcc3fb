package json

import com.google.gson.Gson
import kotlin.reflect.KClass

/** Reads [json] as an object of [clazz] with the given Gson. */
fun <T : Any> fromJson(clazz: KClass<T>, json: String, gson: Gson): T = gson.fromJson(json, clazz.java)

/** Writes [value] as JSON with the given Gson. */
fun toJson(value: Any, gson: Gson): String = gson.toJson(value)
