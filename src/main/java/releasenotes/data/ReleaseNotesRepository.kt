/*
 * Supplies release notes for the app. It decides whether notes should be shown after an update and
 * reads the notes list from a JSON asset named by the user config. It also turns each note's
 * timestamp into a relative or localized date label. getCurrent both reads and overwrites the
 * saved version, so consecutive calls can return different results.
 */
package releasenotes.data

import android.content.Context
import android.text.format.DateUtils
import app.rx2.epochDate
import app.rx2.formatWithLocale
import app.rx2.toJustSingle
import app.releasenotes.SnapshotRepository
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import io.reactivex.Single
import java.io.InputStreamReader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import presentation.strings.StringSource
import ru.renlero.flex.R
import ru.renlero.flex.base.data.config.UserConfigManager
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.releasenotes.data.model.ReleaseNotesRaw
import ru.renlero.flex.releasenotes.domain.model.ReleaseNotes

class ReleaseNotesRepository(
    private val context: Context,
    private val gson: Gson,
    private val userConfigManager: UserConfigManager,
    private val appSystemSharedPreferences: AppSystemSharedPreferences,
    private val releaseNoteMapper: StringSource
) : SnapshotRepository {

    /**
     * Example: a saved 30 gives true and saves 33, and the next call sees 33 and gives false. The
     * preference is written even when the result is ignored.
     */
    override fun getCurrent(): Single<Boolean> {
        val result: Boolean = with(appSystemSharedPreferences) {
            val lastVersion = updatedAppVersion.value
            val currentVersion = 33

            // Shown only after an update from an earlier saved version; -1 means nothing was saved
            val shouldBeShown = lastVersion != -1 && lastVersion < currentVersion

            updatedAppVersion.value = currentVersion
            return@with shouldBeShown
        }
        return Single.just(result)
    }

    override fun fetchRemote(): Single<List<ReleaseNotes>> {
        // Gson maps the file's top-level JSON array to raw entries. The reader is closed by use
        // once parsing ends, before the mapping to ReleaseNotes.
        val inputStream = context.assets.open(userConfigManager.getUserConfig().releaseNotesFile)
        val jSonReader = JsonReader(InputStreamReader(inputStream))
        val releaseNotesListType = ReleaseNotesListType().type
        val data = jSonReader.use { gson.fromJson<List<ReleaseNotesRaw>>(it, releaseNotesListType) }.map { raw ->
            ReleaseNotes(
                raw.date.toStringTimeStamp(),
                raw.text,
                raw.version
            )
        }
        return data.toJustSingle()
    }

    override fun getCached(): Single<String> = Single.just("1.25.0")

    private fun String.toStringTimeStamp(): String {
        // Timestamps are read in UTC with a numeric zone offset at the end. The epochDate fallback
        // applies only when parse yields null.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale("ru"))
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = dateFormat.parse(this) ?: epochDate

        return with(Calendar.getInstance()) {
            time = date

            val currentCalendar = Calendar.getInstance()

            // Order matters. Today is checked first, then yesterday, where adding one day makes
            // the date today. A date in the current calendar year shows day and month only, and
            // anything older adds the year. Example: a note from the day before yields the
            // yesterday string.
            when {
                DateUtils.isToday(date.time) -> releaseNoteMapper.stringProvider.getString(R.string.timestamp_today)
                DateUtils.isToday(timeInMillis + DateUtils.DAY_IN_MILLIS) -> releaseNoteMapper.stringProvider.getString(R.string.timestamp_yesterday)
                currentCalendar.get(Calendar.YEAR) == this.get(Calendar.YEAR) -> date.formatWithLocale("d MMMM")
                else -> date.formatWithLocale("d MMMM yyyy")
            }
        }
    }
}
