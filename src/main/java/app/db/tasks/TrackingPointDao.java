package app.db.tasks;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.data.entities.tracking.PointEntity;

/**
 * Stored tracking points can be added one at a time, read as a whole, or dropped as a set of ids.
 */
public abstract class TrackingPointDao {
    @NotNull
    public abstract io.reactivex.Single getPoints();

    public abstract void insert(@NotNull PointEntity point);

    public abstract void deleteByIds(@NotNull Set<String> ids);

}
