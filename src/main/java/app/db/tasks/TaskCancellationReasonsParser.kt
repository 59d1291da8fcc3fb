/*
 * Turns a JSON array string into a list of cancellation-reason models using one shared Gson
 * instance.
 */
package app.db.tasks

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.renlero.flex.common.data.dbmodel.flex.TaskCancellationReasonsDbModel

object TaskCancellationReasonsParser {
    val gson = Gson()

    @JvmStatic
    fun parseCancellationReasons(string: String): List<TaskCancellationReasonsDbModel> {
        // An anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure.
        val type = object : TypeToken<List<TaskCancellationReasonsDbModel>>() {}.type
        return gson.fromJson(string, type)
    }
}
