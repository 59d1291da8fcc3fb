/*
 * Declares a sink with its own Buffer that writes bytes, numbers and UTF-8 text, and that is also
 * a WritableByteChannel.
 */
package app.bytes;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import org.jetbrains.annotations.NotNull;

public interface BufferedSink extends Sink, WritableByteChannel {
    @NotNull
    Buffer buffer();

    @NotNull
    BufferedSink emit() throws IOException;

    @Override
    void flush() throws IOException;

    /**
     * Write methods return a BufferedSink so calls can be chained, as in
     * sink.writeUtf8("n=").writeDecimalLong(5).
     */
    @NotNull
    BufferedSink write(@NotNull byte[] source) throws IOException;

    @NotNull
    BufferedSink writeByte(int value) throws IOException;

    @NotNull
    BufferedSink writeByteString(@NotNull ByteString byteString) throws IOException;

    @NotNull
    BufferedSink writeDecimalLong(long value) throws IOException;

    @NotNull
    BufferedSink writeHexadecimalLong(long value) throws IOException;

    @NotNull
    BufferedSink writeInt(int value) throws IOException;

    /**
     * writeAll takes a Source2 and returns a long count rather than the sink, so it ends a chain.
     */
    long writeAll(@NotNull Source2 source) throws IOException;

    /**
     * Takes the begin and end indices before the array, and writeUtf8Range likewise takes them
     * before the string.
     */
    @NotNull
    BufferedSink writeRange(int beginIndex, int endIndex, @NotNull byte[] source) throws IOException;

    @NotNull
    BufferedSink writeShort(int value) throws IOException;

    @NotNull
    BufferedSink writeUtf8(@NotNull String string) throws IOException;

    @NotNull
    BufferedSink writeUtf8Range(int beginIndex, int endIndex,
                                @NotNull String string) throws IOException;
}
