/*
 * Inserts or replaces PostingPicture rows from PostingPictureEntity, binding the posting id, the
 * original and thumbnail strings, and the id.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.PostingPictureEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PostingPictureInsertAdapter extends EntityInsertionAdapter<PostingPictureEntity> {
  public PostingPictureInsertAdapter(TasksDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign a new rowid when id is an
    // integer primary key. Any other id is kept, and an existing row with that id is replaced.
    return "INSERT OR REPLACE INTO `PostingPicture` (`postingId`,`original`,`thumbnail`,`id`) VALUES (?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, PostingPictureEntity entity) {
    statement.bindLong(1, entity.getPostingId());
    if (entity.getOriginal() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getOriginal());
    }
    if (entity.getThumbnail() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getThumbnail());
    }
    statement.bindLong(4, entity.getId());
  }
}
