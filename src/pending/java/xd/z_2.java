/*
 * Counts the items a source emits and delivers the total as a single Long. The inner a_2 adds one
 * on each onNext, ignoring the value. On completion it passes the count to onSuccess, and errors
 * pass straight through to the downstream.
 */
package xd;

import id.Observer;
import id.o_2;
import id.t_2;
import id.x_2;
import ld.Disposable;

public final class z_2<T> extends x_2<Long> implements rd.d_2<Long> {

    public final t_2<T> source;

    public z_2(t_2<T> source) {
        this.source = source;
    }

    @Override
    public final o_2<Long> b() {
        return new y_2<>(source);
    }

    @Override
    public final void j(id.z_2<? super Long> observer) {
        // Each subscription wraps the observer in a fresh counter, so counts are never shared
        // between observers.
        source.subscribe(new a_2(observer));
    }

    public static final class a_2 implements Observer<Object>, Disposable {
        public final id.z_2<? super Long> downstream;

        public Disposable upstream;

        /**
         * Starts at 0, so a source that completes with no items yields 0, and three items followed
         * by completion yield 3.
         */
        public long count;

        public a_2(id.z_2<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored, and the downstream told of the subscription, only when
            // pd.d_2.j accepts the new Disposable.
            if (pd.d_2.j(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Upstream is set to DISPOSED before the terminal signal, so a later dispose goes to
            // that marker instead of the finished source.
            upstream = pd.d_2.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // The final count is sent once through onSuccess; no per-item values ever reach the
            // downstream.
            upstream = pd.d_2.DISPOSED;
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = pd.d_2.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
