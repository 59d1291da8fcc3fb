package app.timer.overlay;

import org.jetbrains.annotations.NotNull;

public interface TimeLeftState {

    public final class Unlimited implements TimeLeftState {

        @NotNull
        public static final TimeLeftState.Unlimited instance = new TimeLeftState.Unlimited();
    }

    public final class Unknown implements TimeLeftState {

        @NotNull
        public static final TimeLeftState.Unknown instance = new TimeLeftState.Unknown();
    }

    public final class Remaining implements TimeLeftState {

        public final long minutesLeft;

        public Remaining(long minutesLeft) {
            super();
            this.minutesLeft = minutesLeft;
        }
    }

}
