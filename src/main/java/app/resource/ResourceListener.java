/*
 * Callback that receives a possibly null resource value, or a reset notice.
 */
package app.resource;

import org.jetbrains.annotations.Nullable;

public interface ResourceListener<ResourceType> {
    void onResource(@Nullable ResourceType resourceType);

    void onReset();
}
