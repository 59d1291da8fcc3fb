package app.task2;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.domain.model.Dimensions;

public interface Posting {

    /**
     * Never null.
     */
    @NotNull
    Dimensions getDimensions();

    /**
     * A plain int with no range or uniqueness enforced here.
     */
    int getShortNum();

} //interface Posting
