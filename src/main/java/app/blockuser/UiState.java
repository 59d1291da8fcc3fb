/*
 * Defines screen states as subclasses; Loading carries no data and is used through its single
 * shared instance.
 */
package app.blockuser;

import org.jetbrains.annotations.NotNull;

public abstract class UiState {

    public static final class Loading extends UiState {
        @NotNull
        public static final UiState.Loading instance = new UiState.Loading();
    }
}
