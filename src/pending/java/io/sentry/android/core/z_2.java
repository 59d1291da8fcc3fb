/*
 * Holds one shared instance, b, whose mutable nullable Boolean field a starts as null.
 */
package io.sentry.android.core;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public final class z_2 {
  public static final @NotNull z_2 b = new z_2();

  public @Nullable Boolean a = null;
}
