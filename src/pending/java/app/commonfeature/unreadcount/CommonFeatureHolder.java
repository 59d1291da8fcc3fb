/*
 * Keeps one shared UnreadCountRepositoryImpl in a static mutable field, which stays null until
 * something assigns it.
 */
package app.commonfeature.unreadcount;

import app.unreadcount.UnreadCountRepositoryImpl;

public final class CommonFeatureHolder {

    public static UnreadCountRepositoryImpl instance;

}
