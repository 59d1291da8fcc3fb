/*
 * Defines one-shot screen effects as subclasses; Close carries no data, so code uses its single
 * shared instance.
 */
package app.blockuser;

import org.jetbrains.annotations.NotNull;

public abstract class UiEffect {

    public static final class Close extends UiEffect {
        @NotNull
        public static final UiEffect.Close instance = new UiEffect.Close();
    }
}
