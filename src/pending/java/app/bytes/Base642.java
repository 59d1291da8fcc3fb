/*
 * Holds the standard Base64 alphabet as a byte array, computed once when the class loads.
 */
package app.bytes;

import org.jetbrains.annotations.NotNull;

public final class Base642 {

    @NotNull
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString empty = ByteString.EMPTY;
        // The 64-character string of letters, digits, plus and slash is encoded through
        // ByteString, and its backing data array is kept.
        STANDARD_ALPHABET = ByteString.Companion.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString.Companion.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
