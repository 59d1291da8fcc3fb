/*
 * Runs after the camera screen reports a capture and, when the photo was saved, copies its file
 * into the shared image collection through MediaStore. On Android 10 and later the folder is given
 * as a relative path and MediaStore places the file. On older versions the public directory is
 * created by hand and the absolute target path goes in the DATA column. The URI of the inserted
 * row is then opened for writing, and the source stream is copied into it.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons.seller

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import ru.renlero.flex.navigation.global.CameraNavGraphApi

class PhotoSaveCallback(
    private val fragment: SellerReasonFragment,
    private val result: CameraNavGraphApi.CameraCaptureScreen.Result
) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        if (!isSaved) return

        val context = fragment.requireContext()
        val photoPath = result.photoPath

        // Copy the captured photo into the public Pictures/OzonDelivery folder
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, which is why only
            // this value is divided by 1000.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }

        val oldFile = File(photoPath)

        // The source stream is opened before the version branch so that each early exit below can
        // close it.
        val inputStream = context.contentResolver.openInputStream(Uri.fromFile(oldFile))

        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val relativePath = Environment.DIRECTORY_PICTURES + File.separator + "OzonDelivery"

            values.apply {
                put(MediaStore.MediaColumns.TITLE, oldFile.name)
                put(MediaStore.MediaColumns.DISPLAY_NAME, oldFile.name)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            val publicDirPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
            val dir = File(publicDirPath + File.separator + "OzonDelivery")
            if (!dir.exists() && !dir.mkdirs()) {
                inputStream?.close()
                throw IOException("Can't create directory for images")
            }
            val path = File(dir.path, oldFile.name).absolutePath

            values.put(MediaStore.MediaColumns.DATA, path)

            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        // A null URI from insert means no row was created, so the open stream is closed and the
        // copy is skipped without an error.
        val uri = imageUri ?: run {
            inputStream?.close()
            return
        }
        inputStream?.use { input ->
            context.contentResolver.openOutputStream(uri)?.use { os ->
                input.copyTo(os)
            }
        }
    }
}
