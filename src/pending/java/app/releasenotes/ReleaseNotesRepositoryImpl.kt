package app.releasenotes

import app.flex.tasks.MapperFunction
import id.x_2
import yd.k_2
import yd.q_2
import ru.renlero.flex.releasenotes.domain.model.ReleaseNotes
import java.io.IOException
import java.text.ParseException

class ReleaseNotesRepositoryImpl(
    @JvmField val repository: SnapshotRepository
) : SettingsRepository {

    @Throws(IOException::class, ParseException::class)
    override fun loadSnapshot(): k_2<List<ReleaseNotes>, ReleaseNotes> {
        // The mapper gets the fetched notes list and pairs it with the cached value, which is read
        // as the current version string.
        return k_2(
            repository.fetchRemote(),
            MapperFunction(
                mapper = { releaseNotes ->
                    // Picks the notes whose version matches the current one
                    q_2(
                        repository.getCached(),
                        MapperFunctionAdapter(0) { currentVersion ->
                            (releaseNotes as List<ReleaseNotes>).first { it.version == currentVersion as String }
                        }
                    )
                }, kind = 2
            )
        )
    }

    override fun observeEnabled(): x_2<Boolean> {
        return repository.getCurrent()
    }
}
