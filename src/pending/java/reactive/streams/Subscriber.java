package reactive.streams;

/**
 * Receives the signals of a {@link Publisher}.
 *
 * @param <T> the item type
 */
public interface Subscriber<T> {

    /**
     * Receives the subscription of this subscriber.
     *
     * @param s the subscription
     */
    void onSubscribe(uf.c_2 s);

    /**
     * Receives the next item.
     *
     * @param t the item
     */
    void onNext(T t);

    /**
     * Receives the error that ended the sequence.
     *
     * @param e the error
     */
    void onError(Throwable e);

    /**
     * Signals that the sequence completed.
     */
    void onComplete();
}
