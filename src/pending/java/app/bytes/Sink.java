/*
 * Declares a closeable, flushable byte destination that accepts a byte count from a Buffer and
 * exposes a Timeout.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    @NotNull
    Timeout timeout();

    void write2(@NotNull Buffer buffer, long byteCount) throws IOException;
}
