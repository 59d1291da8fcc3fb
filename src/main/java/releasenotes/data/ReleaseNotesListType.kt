/*
 * Captures the generic type List<ReleaseNotesRaw> so Gson can deserialize the list.
 */
package releasenotes.data

import com.google.gson.reflect.TypeToken
import ru.renlero.flex.releasenotes.data.model.ReleaseNotesRaw

internal class ReleaseNotesListType : TypeToken<List<ReleaseNotesRaw>>()
