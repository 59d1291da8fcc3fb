/*
 * Declares Rx Single reads of an enabled flag and of ReleaseNotes. loadSnapshot may throw
 * IOException or ParseException when called, not only through its Single.
 */
package app.releasenotes;

import io.reactivex.Single;

import java.io.IOException;
import java.text.ParseException;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.releasenotes.domain.model.ReleaseNotes;

public interface SettingsRepository {

    @NotNull
    Single<Boolean> observeEnabled();

    @NotNull
    Single<ReleaseNotes> loadSnapshot() throws IOException, ParseException;

}
