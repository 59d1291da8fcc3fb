/*
 * Keyed registry of Thumb objects: register adds one under a key, and get returns that key's set.
 */
package app.thumbnail;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface EventRegistry {
    void register(@NotNull String key, @NotNull Thumb imageView);
    
    @NotNull
    Set<Thumb> get(@NotNull String key);
}
