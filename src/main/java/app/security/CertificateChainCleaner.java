package app.security;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations may throw SSLPeerUnverifiedException instead of returning a chain.
 */
public abstract class CertificateChainCleaner {
  /** Returns a cleaned chain for {@code chain}. */
  @NotNull
  public abstract List verifyChain(@NotNull String hostname, @NotNull List chain)
      throws SSLPeerUnverifiedException;
}
