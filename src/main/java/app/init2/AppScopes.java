/*
 * Defines a scope hierarchy with a single AppScope singleton, which seeds AppInitializer's state
 * flow.
 */
package app.init2;

import org.jetbrains.annotations.NotNull;

public abstract class AppScopes {

    public static final class AppScope extends AppScopes {

        @NotNull
        public static final AppScope INSTANCE = new AppScope();
    }

}
