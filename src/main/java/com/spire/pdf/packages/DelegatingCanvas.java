/*
 * Abstract wrapper that forwards containment, intersection, clipping, paint and transform queries
 * to another GraphicsCanvas. Each forwarding method fetches its target through getDelegate at call
 * time. Calling setDelegate or overriding getDelegate therefore redirects later calls, and a
 * subclass can override single queries while inheriting the rest.
 */
package com.spire.pdf.packages;

public abstract class DelegatingCanvas implements GraphicsCanvas, Disposable2 {
    /**
     * Set by the constructor and replaceable through setDelegate; no other method writes it.
     */
    private GraphicsCanvas delegate;

    public DelegatingCanvas(GraphicsCanvas canvas) {
        this.delegate = canvas;
    }

    private void setDisposed(boolean bDisposed) {

    }

    @Override
    public boolean containsRect(double x, double y, double width, double height) {
        // Returns the delegate's answer unchanged, and each query below follows the same pattern.
        return getDelegate().containsRect(x, y, width, height);
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 transform) {
        return getDelegate().getPaint(transform);
    }

    @Override
    public boolean isClipped(ClipBounds clipPath) {
        return getDelegate().isClipped(clipPath);
    }

    @Override
    public ClipBounds getClipPath() {
        return getDelegate().getClipPath();
    }

    /**
     * Every forwarding method reads its target through this getter rather than from the field.
     */
    public GraphicsCanvas getDelegate() {
        return delegate;
    }

    @Override
    public IntRect getTransform() {
        return getDelegate().getTransform();
    }

    @Override
    public NumericSink getPaintWithAlpha(AffineMatrix3 patternTransform, double alpha) {
        return getDelegate().getPaintWithAlpha(patternTransform, alpha);
    }

    @Override
    public boolean intersectsRect(double x, double y, double width, double height) {
        return getDelegate().intersectsRect(x, y, width, height);
    }

    @Override
    public void dispose() {
        setDisposed(true);
    }

    @Override
    public boolean containsPoint(double x, double y) {
        return getDelegate().containsPoint(x, y);
    }

    @Override
    public boolean containsShape(Point point) {
        return getDelegate().containsShape(point);
    }

    @Override
    public boolean isPathVisible(ClipBounds path) {
        return getDelegate().isPathVisible(path);
    }

    public void setDelegate(GraphicsCanvas delegate) {
        this.delegate = delegate;
    }
}
