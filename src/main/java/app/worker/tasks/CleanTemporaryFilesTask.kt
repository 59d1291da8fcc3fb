/*
 * Runs synchronously when called. It deletes picture files older than two days from the app's
 * internal pictures directory. It then has ApkCleaner clear old update files from external app
 * storage, and logs an error when that storage is unavailable.
 */
package app.worker.tasks

import extensions.tagOf
import app.support.ApkCleaner
import logging.TimberLogger
import ru.renlero.flex.data.worker.CleanTemporaryFilesWorker
import java.io.File
import java.util.Date
import java.util.concurrent.Callable

class CleanTemporaryFilesTask constructor(
        private val worker: CleanTemporaryFilesWorker
) : Callable<Unit> {

    @Suppress("ComplexMethod")
    override fun call() {
        /*
         Чистим файлы с фотографиями
         */
        val pictureDir = File(worker.context.applicationContext.filesDir.absolutePath + File.separator + "pictures")
        if (!pictureDir.exists()) pictureDir.mkdirs()
        // listFiles returns null if the path is not a directory or cannot be read, hence the null
        // check.
        val pictures = pictureDir.listFiles()
        if (pictures != null) {
            for (file: File in pictures) {
                val lastModifiedDate = if (file.exists() && file.canRead()) file.lastModified() else null
                // 172800000 ms is 2 × 24 × 3600 × 1000. A file last modified 49 hours ago is
                // deleted, while one modified 47 hours ago is kept.
                if (lastModifiedDate != null && Date().time - lastModifiedDate > 172800000) { // > 2 days
                    if (file.exists() && file.canRead()) file.delete()
                }
            }
        }
        /*
         Чистим файлы обновления
         */
        val externalFilesDir = worker.context.applicationContext.getExternalFilesDir(null)
        // getExternalFilesDir returns null when shared storage is not available.
        if (externalFilesDir != null) {
            ApkCleaner.cleanOldApks(externalFilesDir)
        } else {
            TimberLogger.tag(tagOf(ApkCleaner))
            TimberLogger.e(NullPointerException("Could not clear update files"))
        }
    }
}
