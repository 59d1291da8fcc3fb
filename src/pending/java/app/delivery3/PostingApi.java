package app.delivery3;

import org.jetbrains.annotations.NotNull;

import td.b_2;

/**
 * Status history lookup and status update for postings, both keyed by id.
 */
public interface PostingApi {

    @NotNull
    b_2 loadStatusHistory(long id);

    void updateStatus(long id, @NotNull String value);

}
