/*
 * Declares a closeable byte source that reads into a Buffer given a byte count, returns a long,
 * and exposes a Timeout.
 */
package app.bytes;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Source2 extends Closeable {
    @Override
    void close() throws IOException;

    long read(@NotNull Buffer buffer, long byteCount) throws IOException;

    @NotNull
    Timeout timeout();
}
