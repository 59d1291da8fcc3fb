/*
 * Turns a source error into one last value from valueSupplier followed by completion, while items
 * and completion pass straight through. OnErrorReturnSubscriber counts delivered items in d. It
 * settles the final value through the atomic long it inherits, whose sign bit marks that the value
 * is settled.
 */
package reactive.operators;

import app.tasks.ValueFunction;
import io.reactivex.exceptions.CompositeException;
import reactive.streams.Subscriber;

public final class OnErrorReturnOperator<T> extends ud.a_2<T, T> {

    public final od.o_2<? super Throwable, ? extends T> valueSupplier;

    public OnErrorReturnOperator(id.f_2<T> source,
                                 ValueFunction valueSupplier) {
        super(source);
        this.valueSupplier = valueSupplier;
    }

    @Override
    public final void k(Subscriber<? super T> s) {
        OnErrorReturnSubscriber<T> parent = new OnErrorReturnSubscriber<>(s, valueSupplier);
        b.j(parent);
    }

    public static final class OnErrorReturnSubscriber<T>
            extends be.d_2<T, T> {

        public final od.o_2<? super Throwable, ? extends T> valueFunction;

        public OnErrorReturnSubscriber(Subscriber<? super T> downstream, od.o_2<? super Throwable, ? extends T> valueFunction) {
            super(downstream);
            this.valueFunction = valueFunction;
        }

        @Override
        public final void onNext(T t) {
            ++d;
            a.onNext(t);
        }

        @Override
        public final void onError(Throwable t) {
            Subscriber<? super T> a = this.a;
            T v;
            try {
                v = valueFunction.apply(t);
                // If the supplier or the check after it throws, the original and new errors go
                // downstream together as a CompositeException and no value is emitted.
                qd.b_2.b(v, "The valueSupplier returned a null value");
            } catch (Throwable e) {
                md.a_2.g(e);
                a.onError(new CompositeException(t, e));
                return;
            }
            long r = d;
            if (r != 0L) {
                androidx.activity.s_2.f(this, r);
            }
            for (;;) {
                // Example: s = Long.MIN_VALUE returns at once, while s = 2 sets the state to
                // Long.MIN_VALUE | 1, emits v and completes. s = 0 stores v in c and tries to swap
                // in Long.MIN_VALUE.
                long s = get();
                if ((s & Long.MIN_VALUE) != 0L) {
                    return;
                }
                if ((s & Long.MAX_VALUE) != 0L) {
                    lazySet(Long.MIN_VALUE | 1L);
                    a.onNext(v);
                    a.onComplete();
                    return;
                }
                c = v;
                // the deferred sub might have produced while the value was set
                if (compareAndSet(0L, Long.MIN_VALUE)) {
                    break;
                }
                // The swap failed because the state changed, so c is cleared and the state is read
                // again.
                c = null;
            }
        }

        @Override
        public final void onComplete() {
            a.onComplete();
        }
    }
}
