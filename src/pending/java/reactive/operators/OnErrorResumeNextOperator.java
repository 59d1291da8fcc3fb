/*
 * When its source fails, this operator asks nextSupplier for a fallback Publisher and subscribes
 * the same ResumeSubscriber to it. The downstream therefore sees the source's items followed by
 * the fallback's as one sequence. k hands the ResumeSubscriber to the downstream's onSubscribe
 * before b.j. The subscriber tracks upstreamDone, terminated and produced, the count of items from
 * the first source.
 */
package reactive.operators;

import io.reactivex.exceptions.CompositeException;
import reactive.streams.Publisher;
import reactive.streams.Subscriber;

public final class OnErrorResumeNextOperator<T> extends ud.a_2<T, T> {

    public final od.o_2<? super Throwable, ? extends Publisher<? extends T>> nextSupplier;

    public final boolean allowFatal;

    public OnErrorResumeNextOperator(id.f_2<T> source,
                                     od.o_2<? super Throwable, ? extends Publisher<? extends T>> nextSupplier) {
        super(source);
        this.nextSupplier = nextSupplier;
        this.allowFatal = false;
    }

    @Override
    public final void k(Subscriber<? super T> s) {
        ResumeSubscriber<T> parent = new ResumeSubscriber<>(s, nextSupplier, allowFatal);
        s.onSubscribe(parent);

        b.j(parent);
    }

    public static final class ResumeSubscriber<T>
            extends ce.f_2
            implements id.i_2<T> {

        public final Subscriber<? super T> downstream;

        public final od.o_2<? super Throwable, ? extends Publisher<? extends T>> nextSupplier;

        public final boolean allowFatal;

        /**
         * Set by the first error or completion; afterwards items are no longer counted and a
         * further error is passed on, so at most one switch to a fallback happens.
         */
        public boolean upstreamDone;

        /**
         * Set only by onComplete; after it, onNext drops items and onError sends errors to
         * ge.a_2.b rather than downstream.
         */
        public boolean terminated;

        public long produced;

        public ResumeSubscriber(Subscriber<? super T> downstream,
                                od.o_2<? super Throwable, ? extends Publisher<? extends T>> nextSupplier,
                                boolean allowFatal) {
            this.downstream = downstream;
            this.nextSupplier = nextSupplier;
            this.allowFatal = allowFatal;
        }

        @Override
        public final void onSubscribe(uf.c_2 s) {
            g(s);
        }

        @Override
        public final void onNext(T t) {
            if (terminated) {
                return;
            }
            if (!upstreamDone) {
                produced++;
            }
            downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable t) {
            if (upstreamDone) {
                if (terminated) {
                    ge.a_2.b(t);
                } else {
                    downstream.onError(t);
                }
                return;
            }
            upstreamDone = true;

            // With allowFatal set, a throwable that is not an Exception, such as an Error, skips
            // the fallback.
            if (allowFatal && !(t instanceof Exception)) {
                downstream.onError(t);
                return;
            }

            Publisher<? extends T> next;

            // If the supplier or the check after it throws, both errors go downstream together in
            // a CompositeException, original first.
            try {
                next = nextSupplier.apply(t);
                qd.b_2.b(next, "The nextSupplier returned a null Publisher");
            } catch (Throwable e) {
                md.a_2.g(e);
                downstream.onError(new CompositeException(t, e));
                return;
            }

            // Example: three items before the error give p = 3, which is passed to e before the
            // fallback is subscribed; with no items, e is skipped.
            long p = produced;
            if (p != 0L) {
                e(p);
            }

            next.subscribe(this);
        }

        @Override
        public final void onComplete() {
            if (terminated) {
                return;
            }
            terminated = true;

            upstreamDone = true;

            downstream.onComplete();
        }
    }
}
