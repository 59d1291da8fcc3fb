package app.tasks

import android.Manifest
import android.location.Location
import android.location.LocationManager
import backend.LocalBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import start.StartedApp

/** The courier's phone and the stand-in's shift, as the shift job tests see them. */
class Courier(private val start: StartedApp) {

    private val pristine: JsonArray = LocalBackend.db.getAsJsonArray("tasks").deepCopy()

    /** The stand-in's tasks as the example data gives them; a test sets its own list and the example's is put back after it. */
    val exampleTasks: JsonArray = pristine.deepCopy()

    fun shiftState(): String = LocalBackend.db.getAsJsonObject("shift")["state"].asString

    fun task(id: Long): JsonObject = LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.first { it["id"].asLong == id }

    /** The phone's position, as its GPS gives it to the app's location requests. */
    fun at(latitude: Double, longitude: Double) {
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(start.app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis() }
        )
    }

    /** The example courier delivers on foot (a car courier opens a shift only with a car chosen in the garage). */
    fun onFoot() = listOf(LocalBackend.db.getAsJsonObject("courier"), LocalBackend.db.getAsJsonObject("shift"))
        .forEach { it.addProperty("courier_type", "COURIER_TYPE_PEDESTRIAN") }

    /** Puts back what a test changed in the stand-in's shift. */
    fun reset() {
        LocalBackend.db.add("tasks", pristine)
        LocalBackend.db.getAsJsonObject("shift").addProperty("state", "CLOSED")
        listOf(LocalBackend.db.getAsJsonObject("courier"), LocalBackend.db.getAsJsonObject("shift"))
            .forEach { it.addProperty("courier_type", "COURIER_TYPE_CAR") }
    }
}
