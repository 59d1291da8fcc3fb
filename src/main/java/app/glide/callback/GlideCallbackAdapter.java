/*
 * Adapts image-load callbacks to a ResourceListener: onLoaded passes the resource to onResource,
 * and onFailed calls onReset and drops the GlideException. If the listener is null, both callbacks
 * do nothing.
 */
package app.glide.callback;

import com.bumptech.glide.load.engine.GlideException;

import app.resource.ResourceListener;

import imageload.ImageLoadListener;

import org.jetbrains.annotations.Nullable;

public final class GlideCallbackAdapter implements ImageLoadListener<Object> {
    /**
     * May be null; each callback checks it before use.
     */
    public final ResourceListener<Object> callback;

    public GlideCallbackAdapter(ResourceListener<Object> resourceListener) {
        this.callback = resourceListener;
    }

    @Override
    public final void onFailed(@Nullable GlideException glideException) {
        ResourceListener<Object> resourceListener = this.callback;
        if (resourceListener != null) {
            resourceListener.onReset();
        }
    }

    @Override
    public final void onLoaded(Object resource, @Nullable Object extra) {
        ResourceListener<Object> resourceListener = this.callback;
        if (resourceListener != null) {
            resourceListener.onResource(resource);
        }
    }
}
