/*
 * Holds one segment of fixed-length cells for the semaphore code. The cell array length and the
 * result of f both come from k_2.SEGMENT_SIZE. The method g writes the k_2.CANCELLED marker into
 * the cell at the given index and then calls h.
 */
package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.concurrency.a0_2;

public final class SemaphoreSegment extends a0_2<SemaphoreSegment> {

    @NotNull
    public final AtomicReferenceArray e;

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // Every cell starts null. Valid indices run from 0 to SEGMENT_SIZE minus one; any other
        // index in g makes AtomicReferenceArray.set throw IndexOutOfBoundsException.
        this.e = new AtomicReferenceArray(k_2.SEGMENT_SIZE);
    }

    @Override
    public final int f() {
        return k_2.SEGMENT_SIZE;
    }

    @Override
    public final void g(int index, @NotNull CoroutineContext context) {
        this.e.set(index, k_2.CANCELLED);
        h();
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
}
