package app.resource;

/**
 * Told when an image load starts and when it ends.
 */
public interface LoadListener {
    void onLoadStart();

    void onLoadFinish();
}
