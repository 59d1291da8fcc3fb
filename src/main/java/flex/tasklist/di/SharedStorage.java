/*
 * Holds one static, publicly writable task repository reference that is shared across the whole
 * process.
 */
package flex.tasklist.di;

import app.flex.taskrx.FTasksRepositoryContract;

public final class SharedStorage {
    public static FTasksRepositoryContract repository;
}
