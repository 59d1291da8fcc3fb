/*
 * Declares three Rx Single reads: a Boolean, a cached String and a remote list of ReleaseNotes.
 * Only getCached declares IOException and ParseException, which are thrown at call time rather
 * than through the Single.
 */
package app.releasenotes;

import java.io.IOException;
import java.text.ParseException;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.releasenotes.domain.model.ReleaseNotes;

import io.reactivex.Single;

import java.util.List;

public interface SnapshotRepository {

	@NotNull
	Single<Boolean> getCurrent();

	@NotNull
	Single<String> getCached() throws IOException, ParseException;

	@NotNull
	Single<List<ReleaseNotes>> fetchRemote();

}
