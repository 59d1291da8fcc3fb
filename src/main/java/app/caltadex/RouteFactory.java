package app.caltadex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.base.domain.model.LatLng;

public interface RouteFactory {

    /**
     * Both endpoints and the shift location are required, and the result is never null.
     */
    @NotNull
    io.reactivex.Single buildRoute(long from, int to, @NotNull LatLng shiftLocation);

    /**
     * Whether the task is started as the next one of the current route: the route lookup (the courier's
     * location) has answered.
     */
    default boolean isNextTaskInRoute(@NotNull flex.task.Task2 task, @Nullable Object currentRoute) {
        return currentRoute != null;
    }
}
