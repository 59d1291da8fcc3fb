/*
 * Starts one backend for the whole class on a free port, loaded from stubs/backend-data.json. The
 * test calls that backend through Retrofit interfaces built by the app's own factories, then reads
 * back what it serves with plain HTTP GETs. The jobs are a hand-over done event and a task problem
 * event, a door delivery photo encoded and uploaded, and a memo saved with a task.
 */
package ru.renlero.flex.flexgiveout

import android.graphics.Bitmap
import android.graphics.Color
import app.di.factories.GsonFactory
import app.di.factories.RetrofitBuilderFactory
import app.support.encodeImageAsync
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.flexgiveout.data.GiveoutApi
import ru.renlero.flex.flexgiveout.data.model.request.DeliveryToDoorImageSendRequest
import ru.renlero.flex.flexgiveout.data.model.request.DoneRequest
import ru.renlero.flex.flexgiveout.data.model.request.TaskProblemRequest
import ru.renlero.flex.memo.data.MemoApi
import ru.renlero.flex.memo.data.model.request.SendMemoRequest
import java.io.File
import java.net.ServerSocket
import java.net.URL

/** Hand-over, door delivery and memo through the app's Retrofit interfaces against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShiftWorkJobsTest {

    companion object {
        private lateinit var baseUrl: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Port 0 asks the system for a free port; the socket is closed again before the
            // backend binds that port.
            val port = ServerSocket(0).use { it.localPort }
            backend.StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
            // Every request in the class goes to this address, so all tests share one backend and
            // its state.
            baseUrl = "http://127.0.0.1:$port/"
        }
    }

    private fun <T> api(cls: Class<T>): T =
        RetrofitBuilderFactory(GsonFactory.InstanceHolder.INSTANCE, InstanceFactory.create(baseUrl) as InstanceFactory<String>).get().build().create(cls)

    /**
     * Fetches a backend path as text over HTTP, outside Retrofit.
     */
    private fun get(path: String): String = URL(baseUrl + path).readText()

    @Test
    fun handOverFinishesTheTaskAndUnclaimedItemsCancelAnother() {
        val giveoutApi = api(GiveoutApi::class.java)

        // Task 1 is marked DONE at a given position.
        giveoutApi.done(1, DoneRequest("DONE", 55.75, 37.61)).blockingAwait()
        // Task 2 receives a problem event, which the backend lists as a cancelled task.
        giveoutApi.sendTaskProblemEvent(2, TaskProblemRequest(LatLng(55.75, 37.61))).blockingAwait()

        val completed = get("v1/tasks/completed")
        // [^}]* stops at the end of the JSON object, so the id and the state must belong to the
        // same task.
        assertTrue(completed, Regex("\"id\":1,[^}]*\"state\":\"DONE\"").containsMatchIn(completed))
        assertTrue(completed, Regex("\"id\":2,[^}]*\"state\":\"CANCEL\"").containsMatchIn(completed))
    }

    @Test
    fun doorDeliveryPhotoIsEncodedUploadedAndServedBack() {
        val photo = File.createTempFile("door", ".png")
        // A 40×30 solid blue bitmap is written as PNG, so the upload carries real image data.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        photo.writeBytes(java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())

        // encodeImageAsync reads the file at the path and returns the encoded image, which is
        // placed in the request for task 1.
        val image = encodeImageAsync(photo.path, 2).blockingGet()
        val uploaded = api(GiveoutApi::class.java).deliveryToDoorImageSend(DeliveryToDoorImageSendRequest(1, image)).blockingGet()

        // The upload's response gives a photoUrl, and the file at that URL is downloaded.
        val served = URL(uploaded.photoUrl!!).readBytes()
        // Only the first two bytes of the served file are checked.
        assertEquals(0xFF.toByte(), served[0])
        assertEquals(0xD8.toByte(), served[1])
    }

    @Test
    fun memoIsKeptWithTheTask() {
        api(MemoApi::class.java).sendFlexMemo(SendMemoRequest(3, "ring twice")).blockingAwait()

        // The memo text appears in the task list that v3/tasks returns.
        assertTrue(get("v3/tasks").contains("\"text\":\"ring twice\""))
    }
}
