/*
 * Holds a single mutable static slot for one nullable no-argument callback returning Unit.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class PendingCallbackHolder {
   @Nullable
   public static Function0<Unit> callback;
}
