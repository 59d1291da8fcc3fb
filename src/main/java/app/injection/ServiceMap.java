package app.injection;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ServiceMap {

    /**
     * Map from a service class to its instance, keyed by Class<Object>.
     */
    @NotNull
    Map<Class<Object>, Object> getServices();

}
