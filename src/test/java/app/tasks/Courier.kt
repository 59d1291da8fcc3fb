package app.tasks

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.view.View
import backend.LocalBackend
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.robolectric.Shadows.shadowOf
import ru.renlero.flex.R
import start.StartedApp

/** The courier's phone and the stand-in's shift, as the shift job tests see them. */
class Courier(private val start: StartedApp) {

    private val example = JsonParser.parseString(File("stubs/backend-data.json").readText()).asJsonObject

    /** The stand-in's tasks as the example data gives them (whatever earlier tests changed); a test may set its own list. */
    val exampleTasks: JsonArray = example.getAsJsonArray("tasks").deepCopy()

    init {
        reset()
    }

    /** The stand-in's tasks: the example tasks without the offer. */
    fun tasksWithoutOffer() = LocalBackend.db.add("tasks", JsonArray().apply { exampleTasks.filter { it.asJsonObject["state"].asString != "OFFER" }.forEach { add(it) } })

    fun shiftState(): String = LocalBackend.db.getAsJsonObject("shift")["state"].asString

    fun task(id: Long): JsonObject = LocalBackend.db.getAsJsonArray("tasks").map { it.asJsonObject }.first { it["id"].asLong == id }

    /** The phone's position, as its GPS gives it to the app's location requests. */
    fun at(latitude: Double, longitude: Double) {
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(start.app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis() }
        )
    }

    /**
     * The courier drags home's sheet open over the map and swipes its list up to [view], which lies below its visible part,
     * until it has stayed put a second: home still sizes the sheet and fills the list as its loads come in.
     */
    fun reach(home: Activity, view: View): View {
        val sheet = BottomSheetBehavior.from(home.findViewById<View>(R.id.scroll_nested)!!)
        var place = emptyList<Int>()
        var since = 0L
        start.waitFor("the sheet open and ${view.javaClass.simpleName} still") {
            if (sheet.state != BottomSheetBehavior.STATE_EXPANDED && sheet.state != BottomSheetBehavior.STATE_SETTLING) sheet.state = BottomSheetBehavior.STATE_EXPANDED
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val now = IntArray(2).also { view.getLocationInWindow(it) }.toList() + sheet.state
            if (now != place) place = now.also { since = System.currentTimeMillis() }
            sheet.state == BottomSheetBehavior.STATE_EXPANDED && System.currentTimeMillis() - since > 1000
        }
        return view
    }

    /** The example courier delivers on foot (a car courier opens a shift only with a car chosen in the garage). */
    fun onFoot() = listOf(LocalBackend.db.getAsJsonObject("courier"), LocalBackend.db.getAsJsonObject("shift"))
        .forEach { it.addProperty("courier_type", "COURIER_TYPE_PEDESTRIAN") }

    /** The example data's courier (a car courier, with their car) and shift (closed, with its tasks), as other tests expect them. */
    fun reset() {
        LocalBackend.db.add("tasks", example.getAsJsonArray("tasks").deepCopy())
        for (key in listOf("courier", "shift")) {
            example.getAsJsonObject(key).entrySet().forEach { (name, value) -> LocalBackend.db.getAsJsonObject(key).add(name, value.deepCopy()) }
        }
    }
}
