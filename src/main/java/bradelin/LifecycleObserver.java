/*
 * Mirrors slide-animation callbacks into a FlashbarContainer's flags. Start marks the container
 * attached, stop clears attached and sets finishing, and progress callbacks are ignored.
 */
package bradelin;

import app.animation.SlideAnimator;

public final class LifecycleObserver implements SlideAnimator.AnimationCallback {

    public final FlashbarContainer container;

    public LifecycleObserver(FlashbarContainer flashbarContainer) {
        this.container = flashbarContainer;
    }

    @Override
    public final void onProgress() {
    }

    @Override
    public final void onStart() {
        container.attached = true;
    }

    @Override
    public final void onStop() {
        FlashbarContainer flashbarContainer = container;
        flashbarContainer.attached = false;
        flashbarContainer.finishing = true;
    }
}
