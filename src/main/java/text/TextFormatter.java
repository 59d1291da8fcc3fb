/*
 * Builds a string from two integers and a text argument.
 */
package text;

import org.jetbrains.annotations.NotNull;

public interface TextFormatter {

    @NotNull
    String formatRange(int number, int randomCoef, @NotNull String text);

}
