/*
 * Declares a source with its own Buffer that reads bytes, numbers, byte strings and text. It can
 * also search, peek and skip, and doubles as a ReadableByteChannel with an InputStream view.
 */
package app.bytes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public interface BufferedSource extends Source2, ReadableByteChannel {
    long bytesRemaining() throws IOException;

    boolean exhausted() throws IOException;

    @NotNull
    ByteString readByteString() throws IOException;

    int select(@NotNull Options options) throws IOException;

    @NotNull
    Buffer buffer();

    @NotNull
    InputStream inputStream();

    @NotNull
    PeekedSource peek();

    /**
     * request answers with a boolean, whereas require is void and declares IOException.
     */
    boolean request(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;

    byte readByte() throws IOException;

    /**
     * Writes into the given BufferedSink and returns a long count.
     */
    long readAll(@NotNull BufferedSink bufferedSink) throws IOException;

    boolean startsWith(@NotNull ByteString bytes) throws IOException;

    void skip(long byteCount) throws IOException;

    /**
     * Both index searches take a ByteString and return a long index.
     */
    long indexOfElement(@NotNull ByteString targetBytes) throws IOException;

    long indexOfByteString(@NotNull ByteString bytes) throws IOException;

    @NotNull
    byte[] readByteArray() throws IOException;

    @NotNull
    ByteString readByteStringOfLength(long byteCount) throws IOException;

    @NotNull
    String readUtf8Line() throws IOException;

    @NotNull
    String readString(@NotNull Charset charset) throws IOException;

    @NotNull
    String readUtf8(long byteCount) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;
}
