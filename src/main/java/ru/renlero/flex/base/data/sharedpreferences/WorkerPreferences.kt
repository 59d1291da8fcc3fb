/*
 * Persists work input data as string-to-string maps in a separate shared-preferences file, one
 * entry per work input id. workInputData builds a Preference whose converter turns the map into
 * JSON with the injected Gson and back again. Each conversion is logged with the id and the full
 * map contents. clear() is empty, so these entries survive any clear() call.
 */
package ru.renlero.flex.base.data.sharedpreferences

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import extensions.tagOf
import app.rx2.toJson

import app.settings.Preference

import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences

import logging.TimberLogger

class WorkerPreferences(private val gson: Gson, context: Context) :
    BaseRxSharedPreferences(context, PREFERENCES_WORKER_FILE_NAME) {

    fun workInputData(workInputDataId: String): Preference<Map<String, String>> =
        preferences.getObject(
            workInputDataId,
            emptyMap(),
            object : Preference.Converter2<Map<String, String>>() {
                override fun deserialize(serialized: String): Map<String, String> {
                    // The anonymous TypeToken subclass keeps the generic Map<String, String> type
                    // at runtime, which Gson needs because type erasure would otherwise hide the
                    // entry types.
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    val map: Map<String, String> = gson.fromJson(serialized, type)
                    // The tag is set right before each log call so that the line carries this
                    // class's tag.
                    TimberLogger.tag(tagOf(this@WorkerPreferences))
                    TimberLogger.info("WorkerPreferences.deserialize $serialized for $workInputDataId;\n" +
                            "Deserialization result $map")

                    return map
                }

                override fun serialize(value: Map<String, String>): String {
                    TimberLogger.tag(tagOf(this@WorkerPreferences))
                    TimberLogger.info("WorkerPreferences.serialize $value for $workInputDataId")
                    return value.toJson(gson)
                }
            })

    override fun clear() {
        //nothing
    }

    companion object {
        private const val PREFERENCES_WORKER_FILE_NAME = "PREFERENCES_WORKER_FILE"
    }
}
