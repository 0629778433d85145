/*
 * Implements every PageEventListener callback as an empty method, so this listener reacts to no
 * page event. It only keeps the RenderTarget passed in; the VisibilityMode argument of the public
 * constructor is not stored.
 */
package com.spire.pdf.packages;

public class NullRenderListener implements PageEventListener {
    /**
     * Public final field; none of the callbacks here read it.
     */
    public final RenderTarget renderer;

    private NullRenderListener(RenderTarget renderer) {
        this.renderer = renderer;
    }

    /**
     * mode is accepted but discarded; only the renderer reaches the private constructor.
     */
    public NullRenderListener(RenderTarget renderer, VisibilityMode mode) {
        this(renderer);
    }

    @Override
    public void onScaled(ImagePageSourceBase source, float scale) {
    }

    @Override
    public void onSelected(ImagePageSourceBase source) {

    }

    @Override
    public void onDeselected(ImagePageSourceBase source) {

    }

    @Override
    public void onMoved(ImagePageSourceBase source) {

    }

    @Override
    public void onIndexChanged(ImagePageSourceBase source, int page) {

    }

    @Override
    public void onLevelChanged(ImagePageSourceBase source, int zOrder) {

    }

    @Override
    public void onResized(ImagePageSourceBase source) {

    }

    @Override
    public void onPositionChanged(ImagePageSourceBase source, int x, int y) {

    }

    @Override
    public void onRotated(ImagePageSourceBase source, float angle) {

    }
}
