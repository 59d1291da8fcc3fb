/*
 * Abstract base for eight screen states, each a nested final class with no fields. Each class
 * makes one shared instance in its static initializer and exposes it as instance. Because the
 * states carry no data, code tells them apart by type, or by identity when every caller uses
 * instance.
 */
package app.legal;

import org.jetbrains.annotations.NotNull;

public abstract class ScreenState {

    /**
     * Every nested class follows the same pattern: a static instance built once, when the JVM
     * first initializes that class.
     */
    public static final class Content extends ScreenState {

        @NotNull
        public static final ScreenState.Content instance;
        static {
            // The implicit public constructor of each nested class still allows other instances,
            // so an identity check against instance holds only where code never calls new.
            ScreenState.Content loading = new ScreenState.Content();
            instance = loading;
        }
    }

    public static final class Empty extends ScreenState {

        @NotNull
        public static final ScreenState.Empty instance;
        static {
            ScreenState.Empty loading = new ScreenState.Empty();
            instance = loading;
        }
    }

    public static final class Failure extends ScreenState {

        @NotNull
        public static final ScreenState.Failure instance;
        static {
            ScreenState.Failure loading = new ScreenState.Failure();
            instance = loading;
        }
    }

    public static final class Idle extends ScreenState {

        @NotNull
        public static final ScreenState.Idle instance;
        static {
            ScreenState.Idle loading = new ScreenState.Idle();
            instance = loading;
        }
    }

    public static final class Loading extends ScreenState {

        @NotNull
        public static final ScreenState.Loading instance;
        static {
            ScreenState.Loading loading = new ScreenState.Loading();
            instance = loading;
        }
    }

    public static final class Offline extends ScreenState {

        @NotNull
        public static final ScreenState.Offline instance;
        static {
            ScreenState.Offline loading = new ScreenState.Offline();
            instance = loading;
        }
    }

    public static final class Refreshing extends ScreenState {

        @NotNull
        public static final ScreenState.Refreshing instance;
        static {
            ScreenState.Refreshing loading = new ScreenState.Refreshing();
            instance = loading;
        }
    }

    public static final class Retry extends ScreenState {

        @NotNull
        public static final ScreenState.Retry instance;
        static {
            ScreenState.Retry loading = new ScreenState.Retry();
            instance = loading;
        }
    }

    /**
     * Public, but ScreenState is abstract, so only subclasses such as the nested states can create
     * an object through it.
     */
    public ScreenState() {
    }
}
