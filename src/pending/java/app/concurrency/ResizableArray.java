/*
 * Index-addressed array of nullable items that grows when written past its end; reads beyond the
 * end return null instead of throwing.
 */
package app.concurrency;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scheduling.Scheduler;

public final class ResizableArray<T> {

   /**
    * Swapped for a larger copy on growth; each get or set takes one snapshot of it per call.
    */
   @NotNull
   private volatile AtomicReferenceArray<T> array;

   public ResizableArray(int initialSize) {
      super();
      this.array = new AtomicReferenceArray<>(initialSize);
   }

   @Nullable
   public final T get(int index) {
      AtomicReferenceArray<T> arr = this.array;
      if (index < arr.length()) {
         return arr.get(index);
      }

      return null;
   }

   public final void set(int index, @Nullable Scheduler.Worker watcher) {
      AtomicReferenceArray<T> arr = this.array;
      int oldSize = arr.length();
      if (index < oldSize) {
         arr.set(index, (T) watcher);
      } else {
         // The new length is the larger of index + 1 and double the old length: with length 4,
         // index 5 gives 8 and index 9 gives 10.
         AtomicReferenceArray<T> newArr = new AtomicReferenceArray<>(RangesKt.coerceAtLeast(index + 1, oldSize * 2));

         int i = 0;
         while (i < oldSize) {
            newArr.set(i, arr.get(i));
            ++i;
         }

         newArr.set(index, (T) watcher);
         this.array = newArr;
      }

   }

   public final int size() {
      return this.array.length();
   }

}
