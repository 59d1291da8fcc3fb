package app.injection;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ServiceMap {

    /**
     * Map from a feature's Dependencies interface to the component that provides it.
     */
    @NotNull
    Map<Class<?>, Object> getServices();

}
