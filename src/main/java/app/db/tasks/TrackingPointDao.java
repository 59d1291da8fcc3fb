/*
 * Abstract data access for stored location points, in which subclasses supply reading, inserting
 * and deleting by id. add turns an Android Location into a PointEntity with a random UUID id, its
 * accuracy truncated to an int, and its fix time formatted as an RFC 3339 string.
 */
package app.db.tasks;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.common.data.entities.tracking.PointEntity;

public abstract class TrackingPointDao {
    @NotNull
    public abstract io.reactivex.Single<java.util.List<? extends PointEntity>> getPoints();

    public abstract void insert(@NotNull PointEntity point);

    public abstract void deleteByIds(@NotNull Set<String> ids);

    /**
     * Stores a location fix as a point, stamped with the fix's own time.
     */
    public void add(@NotNull android.location.Location location) {
        insert(new PointEntity(java.util.UUID.randomUUID().toString(), location.getLatitude(), location.getLongitude(),
                (int) location.getAccuracy(), app.rx2.DateUtilsKtKt.formatRfc3339Millis(location.getTime())));
    }

}
