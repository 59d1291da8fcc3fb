/*
 * Ring buffer of elements for concurrent producers and one or several consumers, coordinated by
 * compare-and-set on one long state word. addLast returns 1 when frozen or full; grow freezes the
 * core and links a copy of twice the capacity through _next, after which removeFirstOrNull answers
 * REMOVE_FROZEN. Head and tail are running 30-bit counters masked into the array, so positions
 * carry over to copies.
 */
package app.concurrency;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.JvmField;
import kotlin.jvm.Volatile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LockFreeQueueCore<E> {

   @NotNull
   public static final AtomicReferenceFieldUpdater NEXT_UPDATER;
   @NotNull
   public static final AtomicLongFieldUpdater STATE_UPDATER;
   @JvmField
   @NotNull
   public static final Symbol REMOVE_FROZEN;
   @Volatile
   @Nullable
   private volatile Object _next = null;
   /**
    * The low 30 bits hold head and the next 30 bits hold tail, followed by one bit set by grow
    * (frozen) and one set by close (closed).
    */
   @Volatile
   private volatile long _state = 0L;
   public final int capacity;
   public final boolean singleConsumer;
   public final int mask;
   @NotNull
   public final AtomicReferenceArray array;

   /**
    * Placed by grow into a copy for a slot that a producer reserved but had not filled, so addLast
    * can find and replace it.
    */
   public static final class IndexMarker {
      @JvmField
      public final int index;

      public IndexMarker(int index) {
         this.index = index;
      }
   }

   static {
      NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueueCore.class, Object.class, "_next");
      STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeQueueCore.class, "_state");
      REMOVE_FROZEN = new Symbol("REMOVE_FROZEN");
   }

   public LockFreeQueueCore(int capacity, boolean singleConsumer) {
      super();
      this.capacity = capacity;
      this.singleConsumer = singleConsumer;
      this.mask = this.capacity - 1;
      this.array = new AtomicReferenceArray(this.capacity);
      // Indices live in 30-bit fields, so mask may not exceed 2^30 - 1; with capacity 8, mask is 7
      // and 8 & 7 = 0 passes the next check, while 12 & 11 = 8 fails.
      if (this.mask > 1073741823) {
         throw new IllegalStateException("Check failed.");
      }
      // the capacity has to be a power of two
      if ((this.capacity & this.mask) != 0) {
         throw new IllegalStateException("Check failed.");
      }
   }

   // returns 0 when added, 1 when frozen or full, 2 when closed
   public final int addLast(@NotNull E element) {
      while (true) {
         long state = STATE_UPDATER.get(this);
         if ((state & 3458764513820540928L) != 0L) {
            return (state & 2305843009213693952L) != 0L ? 2 : 1;
         }

         int head = (int) ((state & 1073741823L) >> 0);
         int tail = (int) ((state & 1152921503533105152L) >> 30);
         int mask = this.mask;
         // The core counts as full when tail is two short of head modulo capacity, so at most
         // capacity - 2 elements fit: with capacity 8 and head 0, adds stop once tail reaches 6.
         if ((tail + 2 & mask) == (head & mask)) {
            return 1;
         }

         // With several consumers, the tail slot may still hold an element whose removal advanced
         // head but has not cleared it yet; cores of at least 1024 slots holding at most half
         // their capacity retry, all others report full.
         if (!this.singleConsumer && this.array.get(tail & mask) != null) {
            int capacity = this.capacity;
            if (capacity >= 1024 && (tail - head & 1073741823) <= (capacity >> 1)) {
               continue;
            }

            return 1;
         }

         int update = tail + 1 & 1073741823;
         // The slot is reserved by bumping tail first and filled afterwards; a consumer that finds
         // null there treats it as not yet written.
         if (STATE_UPDATER.compareAndSet(this, state, state & -1152921503533105153L | ((long) update << 30))) {
            this.array.set(tail & mask, element);
            LockFreeQueueCore queue = this;

            // while the queue is frozen, carry the element over into the grown copies
            while ((STATE_UPDATER.get(queue) & 1152921504606846976L) != 0L) {
               queue = queue.grow();
               AtomicReferenceArray nextArray = queue.array;
               int slot = queue.mask & tail;
               Object value = nextArray.get(slot);
               // A marker with this tail index means grow copied the slot before the store landed,
               // so the element goes there and the next copy is checked too; anything else means
               // that copy already has it and the loop ends.
               if (value instanceof IndexMarker && ((IndexMarker) value).index == tail) {
                  nextArray.set(slot, element);
               } else {
                  queue = null;
               }

               if (queue == null) {
                  break;
               }
            }

            return 0;
         }
      }
   }

   public final boolean close() {
      long state;
      do {
         state = STATE_UPDATER.get(this);
         if ((state & 2305843009213693952L) != 0L) {
            return true;
         }

         if ((1152921504606846976L & state) != 0L) {
            return false;
         }
      } while (!STATE_UPDATER.compareAndSet(this, state, state | 2305843009213693952L));

      return true;
   }

   @NotNull
   public final LockFreeQueueCore<E> grow() {
      long state;
      // Sets the frozen bit once; after that, no add, remove or close can change the state, so the
      // head and tail read here are the ones copied.
      while (((state = STATE_UPDATER.get(this)) & 1152921504606846976L) == 0L) {
         long update = state | 1152921504606846976L;
         if (STATE_UPDATER.compareAndSet(this, state, update)) {
            state = update;
            break;
         }
      }

      while (true) {
         LockFreeQueueCore<E> next = (LockFreeQueueCore<E>) NEXT_UPDATER.get(this);
         if (next != null) {
            return next;
         }

         LockFreeQueueCore<E> newQueue = new LockFreeQueueCore<>(this.capacity * 2, this.singleConsumer);
         int index = (int) ((state & 1073741823L) >> 0);
         int tail = (int) ((state & 1152921503533105152L) >> 30);

         // For example, with capacity 8, head 5 and tail 11, slots 5, 6, 7, 0, 1 and 2 are copied
         // into slots 5 to 10 of a 16-slot copy.
         while (true) {
            int mask = this.mask;
            int slot = index & mask;
            if (slot == (mask & tail)) {
               break;
            }

            Object value = this.array.get(slot);
            if (value == null) {
               value = new IndexMarker(index);
            }
            newQueue.array.set(newQueue.mask & index, value);
            ++index;
         }

         STATE_UPDATER.set(newQueue, state & -1152921504606846977L);
         // Retries only while the CAS fails and _next is still null; if another thread's copy got
         // in first, the outer loop returns that one instead.
         while (!NEXT_UPDATER.compareAndSet(this, null, newQueue) && NEXT_UPDATER.get(this) == null) {
         }
      }
   }

   @Nullable
   public final Object removeFirstOrNull() {
      while (true) {
         long state = STATE_UPDATER.get(this);
         if ((state & 1152921504606846976L) != 0L) {
            return REMOVE_FROZEN;
         }

         int head = (int) ((state & 1073741823L) >> 0);
         int mask = this.mask;
         int headIndex = head & mask;
         if ((mask & ((int) ((state & 1152921503533105152L) >> 30))) == headIndex) {
            return null;
         }

         AtomicReferenceArray array = this.array;
         Object element = array.get(headIndex);
         boolean singleConsumer = this.singleConsumer;
         // Null means a producer has bumped tail but not yet stored: a single consumer reports
         // nothing, while several consumers retry.
         if (element == null) {
            if (singleConsumer) {
               return null;
            }
            continue;
         }

         if (element instanceof IndexMarker) {
            return null;
         }

         ++head;
         long newHead = (long) (head & 1073741823) << 0;
         if (STATE_UPDATER.compareAndSet(this, state, state & -1073741824L | newHead)) {
            array.set(headIndex, null);
            return element;
         }

         // With one consumer, nothing else moves head, so the CAS can only have lost to a tail,
         // frozen or closed update; the element is kept, and head is advanced in this core, or in
         // its grown copy once frozen, before the element is returned.
         if (singleConsumer) {
            LockFreeQueueCore self = this;

            while (true) {
               long stateX = STATE_UPDATER.get(self);
               int headX = (int) ((stateX & 1073741823L) >> 0);
               if ((stateX & 1152921504606846976L) != 0L) {
                  self = self.grow();
               } else {
                  if (!STATE_UPDATER.compareAndSet(self, stateX, stateX & -1073741824L | newHead)) {
                     continue;
                  }

                  self.array.set(self.mask & headX, null);
                  self = null;
               }

               if (self == null) {
                  return element;
               }
            }
         }
      }
   }
}
