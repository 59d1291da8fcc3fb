package app.security;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callers must handle null, which means no trusted issuer was found.
 */
public interface TrustRootFinder {
  /**
   * Returns the trusted CA certificate that signed {@code cert}, or null.
   */
  @Nullable
  X509Certificate findTrustedRoot(@NotNull X509Certificate cert);
}
