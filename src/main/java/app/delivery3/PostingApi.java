/*
 * Declares loading a posting's status history and setting its status by id.
 */
package app.delivery3;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

public interface PostingApi {

    @NotNull
    Completable loadStatusHistory(long id);

    void updateStatus(long id, @NotNull String value);

}
