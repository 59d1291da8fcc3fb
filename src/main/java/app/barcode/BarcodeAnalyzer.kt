/*
 * Runs each CameraX frame through an ML Kit barcode scanner and publishes the barcodes it finds on
 * an Rx subject. analyze checks the frame, builds an InputImage and starts an asynchronous scan.
 * JPEG frames are decoded and rotated here, while YUV frames go to ML Kit with their rotation.
 * Listeners on the task then carry the outcome: BarcodeResultHandler emits results,
 * FailureListener logs errors and CloseListener releases the frame. Setting closed makes later
 * frames be dropped at once.
 */
package app.barcode

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.nio.Buffer

class BarcodeAnalyzer : ImageAnalysis.Analyzer {
    /**
     * Emissions come from the task listeners, after analyze has already returned.
     */
    val results: io.reactivex.subjects.PublishSubject<com.google.mlkit.vision.barcode.common.Barcode> = io.reactivex.subjects.PublishSubject.create<com.google.mlkit.vision.barcode.common.Barcode>()
    val scanner: BarcodeScanner

    init {
        // Combine the barcode format flags into one bitmask
        val formats = intArrayOf(2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096)
        // Starts at flag 1 and ORs in every listed flag, so one scanner handles all of them
        // together.
        var barcodeFormats = 1
        for (format in formats) {
            barcodeFormats = barcodeFormats or format
        }
        val options = com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder().setBarcodeFormats(barcodeFormats).build()
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.")
        scanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient(options)
    }

    /**
     * Read by BarcodeResultHandler: true emits every barcode found in a frame, false only the
     * first.
     */
    var multipleBarcodes = false
    /**
     * Once true, analyze closes incoming frames without scanning them; nothing here resets it.
     */
    var closed = false

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // The frame must still be closed, or CameraX stops delivering new frames.
        if (closed) {
            imageProxy.close()
            return
        }

        try {
        // A proxy without an image is closed at once by the elvis branch at the end.
        imageProxy.image?.let { image ->
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val startMs = SystemClock.elapsedRealtime()

            Preconditions.checkNotNull(image, "Please provide a valid image")
            Preconditions.checkArgument(
                rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
            )
            Preconditions.checkArgument(
                image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888,
                "Only JPEG and YUV_420_888 are supported now",
            )

            val planes = image.planes
            val size: Int
            val inputImage: com.google.mlkit.vision.common.InputImage
            if (image.format == ImageFormat.JPEG) {
                size = image.planes[0].buffer.limit()
                Preconditions.checkArgument(
                    image.format == ImageFormat.JPEG,
                    "Only JPEG and YUV_420_888 are supported now",
                )
                val jpegPlanes = image.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val buffer = jpegPlanes[0].buffer
                (buffer as Buffer).rewind()
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                // Crops the decoded bitmap to the image size and rotates it when needed, so the
                // InputImage below is built with rotation 0.
                val rotatedBitmap = if (rotationDegrees == 0) {
                    Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotationDegrees.toFloat())
                    Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height, matrix, true)
                }
                inputImage = com.google.mlkit.vision.common.InputImage.fromBitmap(rotatedBitmap, 0)
            } else {
                // Resets each plane's position before ML Kit reads the YUV data.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        (plane.buffer as Buffer).rewind()
                    }
                }
                // YUV pixels stay unrotated; ML Kit receives the rotation instead.
                inputImage = com.google.mlkit.vision.common.InputImage.fromMediaImage(image, rotationDegrees)
                size = image.planes[0].buffer.limit() * 3 / 2
            }

            // Only one thread at a time can start a scan on the shared scanner.
            val task: Task<List<com.google.mlkit.vision.barcode.common.Barcode>> = synchronized(scanner) {
                Preconditions.checkNotNull(inputImage, "InputImage can not be null")
                // A closed scanner fails the task itself. Below 32 pixels the task fails with code 3
                // and no scan runs.
                if (inputImage.width >= 32 && inputImage.height >= 32) {
                    scanner.process(inputImage)
                } else {
                    Tasks.forException(MlKitException("InputImage width and height should be at least 32!", 3))
                }
            }

            // CloseListener fires on both success and failure, so the frame is released only after
            // the scan has finished.
            task
                .addOnSuccessListener(SuccessListener(BarcodeResultHandler(this)))
                .addOnFailureListener(FailureListener(this))
                .addOnCompleteListener(CloseListener(imageProxy))
        } ?: imageProxy.close()
        } catch (e: Exception) {
            // An exception before the listeners are attached would leave the frame open, so it is
            // closed here and the error is rethrown.
            imageProxy.close()
            throw e
        }
    }
}
