package app.caltadex;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.domain.model.LatLng;

public interface RouteFactory {

    /**
     * Both endpoints and the shift location are required, and the result is never null.
     */
    @NotNull
    io.reactivex.Single buildRoute(long from, int to, @NotNull LatLng shiftLocation);
}
