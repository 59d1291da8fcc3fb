package app.db.tasks;

import java.util.List;

import io.reactivex.Single;
import ru.renlero.flex.common.data.entities.notifications.UnreadCountEntity;

/**
 * Abstract base type of the unread-counter DAO (table UnreadCount): the counters are written as the
 * backend sends them and read back whole.
 */
public abstract class NotificationsDao {

    public abstract void insert(List<UnreadCountEntity> counts);

    public abstract Single<List<UnreadCountEntity>> getCounts();

}
