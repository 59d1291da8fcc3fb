/*
 * Wraps a LockFreeListNode in a final field; toString renders it as Removed[ followed by the
 * node's string and ].
 */
package app.concurrency;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RemovedRef {
   @JvmField
   @NotNull
   public final LockFreeListNode ref;

   public RemovedRef(@NotNull LockFreeListNode ref) {
      super();
      this.ref = ref;
   }

   @Override
   @NotNull
   public final String toString() {
      return "Removed[" + this.ref + ']';
   }
}
