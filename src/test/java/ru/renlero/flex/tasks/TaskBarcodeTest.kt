/*
 * Builds the task barcode presenter, gives it a view proxy that records each call's name with only
 * its first argument, and passes task id 4217. It then waits for the bitmap handed to
 * showTaskQrCode. It checks the title text sent through showTaskId and decodes the bitmap with
 * ZXing's QRCodeReader, expecting the plain id text.
 */
package ru.renlero.flex.tasks

import android.graphics.Bitmap
import android.os.Looper
import app.factory.ResourceStrings
import app.scheduling.AppSchedulers
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reporting.UnknownErrorSender
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.taskbarcode.TaskBarcodePresenter
import ru.renlero.flex.tasks.presentation.taskbarcode.TaskBarcodePresenterFactory
import ru.renlero.flex.tasks.presentation.taskbarcode.TaskBarcodeView

/** The task's QR code screen (its presenter as TaskBarcodePresenterFactory builds it): the code reads back as the task id. */
@RunWith(RobolectricTestRunner::class)
class TaskBarcodeTest {

    @Test
    fun theTaskQrCodeCarriesTheTaskId() {
        val app = RuntimeEnvironment.getApplication()
        val errors = object : UnknownErrorSender {
            override fun sendToDevelopers(throwable: Throwable, errorId: String) = throw AssertionError(errorId, throwable)
        }
        val presenter = TaskBarcodePresenterFactory({ AppSchedulers() }, { ResourceStrings(app) }, { errors },
            { Router(emptySet()) }).get() as TaskBarcodePresenter
        val calls = Collections.synchronizedList(mutableListOf<Pair<String, Any?>>())
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskBarcodeView::class.java)) { _, method, args ->
            calls.add(method.name to args?.firstOrNull())
            null
        } as TaskBarcodeView // the presenter holds its view weakly
        presenter.attachView(view)
        presenter.applyArguments(TasksNavGraph.TaskBarcodeScreen.TaskBarcodeArgs(4217))

        // Polls for up to 30 s, every 20 ms; if no bitmap arrives, code stays null and code!!
        // below throws.
        val deadline = System.currentTimeMillis() + 30_000
        var code: Bitmap? = null
        while (code == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            code = synchronized(calls) { calls.firstOrNull { it.first == "showTaskQrCode" }?.second as Bitmap? }
            Thread.sleep(20)
        }
        // Read after the bitmap arrives; first throws if showTaskId was never recorded.
        assertEquals("Task barcode title id: 4217", synchronized(calls) { calls.first { it.first == "showTaskId" }.second })
        // getPixels copies the ARGB pixels row by row with the bitmap's width as the row stride,
        // as RGBLuminanceSource expects.
        val pixels = IntArray(code!!.width * code.height)
        code.getPixels(pixels, 0, code.width, 0, 0, code.width, code.height)
        // HybridBinarizer turns the luminance into black and white before the QR reader decodes
        // it.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels))))
        assertEquals("4217", read.text)
    }
}
