package bradelin;

import app.animation.SlideAnimator;

public final class LifecycleObserver implements SlideAnimator.AnimationCallback {

    public final BradelinContainer container;

    public LifecycleObserver(BradelinContainer bradelinContainer) {
        this.container = bradelinContainer;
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
        // When the animation ends, the container is marked detached but visible; onStart only sets
        // attached.
        BradelinContainer bradelinContainer = container;
        bradelinContainer.attached = false;
        bradelinContainer.finishing = true;
    }
}
