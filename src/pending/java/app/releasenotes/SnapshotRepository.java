package app.releasenotes;

import java.io.IOException;
import java.text.ParseException;

import org.jetbrains.annotations.NotNull;

import reactive.operators.Maybe;

/**
 * Three ways to get a snapshot. Only getCached declares I/O and parse exceptions.
 */
public interface SnapshotRepository {

	@NotNull
	Maybe getCurrent();

	@NotNull
	Maybe getCached() throws IOException, ParseException;

	@NotNull
	Maybe fetchRemote();

}
