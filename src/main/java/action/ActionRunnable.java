package action;

/**
 * An action run when a stream completes (an RxJava 2 Action whose run throws nothing).
 */
public interface ActionRunnable extends io.reactivex.functions.Action {
    @Override
    void run();
}
