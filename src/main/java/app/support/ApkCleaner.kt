/*
 * Walks a directory tree recursively and deletes each readable .apk file last modified more than
 * 48 hours ago; other files and directories are left in place.
 */
package app.support

import java.io.File
import java.util.Date

// Статичный класс для очистки папки с apk и ее подпапок от старых файлов
object ApkCleaner {

    fun cleanOldApks(rootPath: File) {
        rootPath.listFiles().orEmpty().forEach {
            if (it.isDirectory) cleanOldApks(it)
            if (it.isFile) it.also {
                // The limit is 48*60*60*1000 = 172,800,000 ms, so an apk touched 49 hours ago is
                // deleted and one touched 47 hours ago is kept.
                if (it.extension == "apk") {
                    (if (it.exists() && it.canRead()) it.lastModified() else null)?.let { lastModified ->
                        if (Date().time - lastModified > 48 * 60 * 60 * 1000) {
                            if (it.exists() && it.canRead()) it.delete()
                        }
                    }
                }
            }
        }

    }
}
