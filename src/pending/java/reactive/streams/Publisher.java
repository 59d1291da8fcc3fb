package reactive.streams;

/**
 * Source of a sequence of items delivered to its subscribers.
 *
 * @param <T> the item type
 */
public interface Publisher<T> {

    /**
     * Attaches the given subscriber to this source.
     *
     * @param s the subscriber that receives the signals of this source
     */
    void subscribe(Subscriber<? super T> s);
}
