/*
 * Loads release notes by combining a remote list with a cached version value, and passes the
 * enabled flag straight through from SnapshotRepository.
 */
package app.releasenotes

import app.flex.tasks.MapperFunction
import io.reactivex.Single
import ru.renlero.flex.releasenotes.domain.model.ReleaseNotes
import java.io.IOException
import java.text.ParseException

class ReleaseNotesRepositoryImpl(
    @JvmField val repository: SnapshotRepository
) : SettingsRepository {

    @Throws(IOException::class, ParseException::class)
    override fun loadSnapshot(): Single<ReleaseNotes> {
        // The target lambda treats its argument as the remote list and maps the cached value to
        // the first note with an equal version. If no note matches, first throws
        // NoSuchElementException, which the Single turns into an error.
        return repository.fetchRemote().flatMap(MapperFunction(
                target = { releaseNotes: Any? ->
                    // Picks the notes whose version matches the current one
                    repository.getCached().map(MapperFunctionAdapter(0) { currentVersion ->
                            (releaseNotes as List<ReleaseNotes>).first { it.version == currentVersion as String }
                        })
                }, branch = 2
            ) as io.reactivex.functions.Function<List<ReleaseNotes>, io.reactivex.SingleSource<ReleaseNotes>>)
    }

    override fun observeEnabled(): Single<Boolean> {
        return repository.getCurrent()
    }
}
