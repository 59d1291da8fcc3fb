package app.authstate;

import org.jetbrains.annotations.NotNull;

/**
 * Each state is a field-less singleton. No subclass here overrides equals, so comparison is by
 * identity or instanceof.
 */
public abstract class ScreenState {

    public static final class Loading extends ScreenState {

        @NotNull
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends ScreenState {

        @NotNull
        public static final Success INSTANCE = new Success();
    }

    public static final class Error extends ScreenState {

        @NotNull
        public static final Error INSTANCE = new Error();
    }

    public static final class Idle extends ScreenState {

        @NotNull
        public static final Idle INSTANCE = new Idle();
    }
}
