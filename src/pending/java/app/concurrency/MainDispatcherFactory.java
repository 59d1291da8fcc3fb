/*
 * Contract ranked by getLoadPriority in MainDispatcherLoader; the winner builds the dispatcher
 * from the full factory list, and getName labels its failures.
 */
package app.concurrency;

import java.util.List;

import app.error3.DispatcherContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MainDispatcherFactory {
   @NotNull
   DispatcherContext createDispatcher(@NotNull List<? extends MainDispatcherFactory> factories);

   @Nullable
   String getName();

   int getLoadPriority();
}
