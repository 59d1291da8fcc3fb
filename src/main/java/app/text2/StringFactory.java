/*
 * Turns a non-null template string into a non-null result string.
 */
package app.text2;

import org.jetbrains.annotations.NotNull;

public interface StringFactory {

    @NotNull
    String create(@NotNull String template);
}
