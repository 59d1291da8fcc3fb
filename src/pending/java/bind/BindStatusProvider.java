package bind;

import org.jetbrains.annotations.NotNull;

import singles.MappingSingle;

/**
 * Callable object whose invoke returns a MappingSingle.
 */
public interface BindStatusProvider {

    @NotNull
    MappingSingle invoke();

}
