/*
 * Builds a Gson that writes null fields, maps camelCase field names to snake_case, so userName
 * becomes user_name, and reads and writes dates as day.month.year hour:minute.
 */
package app.di.factories

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonFactory : dagger.internal.Factory<Gson> {
    override fun get(): Gson =
        GsonBuilder()
            .setDateFormat("dd.MM.yyyy HH:mm")
            .serializeNulls()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

    object InstanceHolder {
        @JvmField
        val INSTANCE = GsonFactory()
    }
}
