/*
 * Two singleton markers share the Sentinels type and are told apart by identity through their
 * static instance fields.
 */
package auth.otp;

import org.jetbrains.annotations.NotNull;

public interface Sentinels {
    final class PrimarySentinel implements Sentinels {
        @NotNull
        public static final PrimarySentinel instance = new PrimarySentinel();
    }

    final class SecondarySentinel implements Sentinels {
        @NotNull
        public static final SecondarySentinel instance = new SecondarySentinel();
    }
}
