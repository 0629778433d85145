/*
 * A Renderer that forwards each call to the inner element of the wrapped ElementGroup and looks
 * that element up again on every call. render and drawPixels first run a state check on the group
 * and then pass a clone of the rectangle. The other calls forward directly with no check.
 */
package com.spire.pdf.packages;

public class DelegatingWriter implements Renderer {
    private final ElementGroup source;

    public DelegatingWriter(ElementGroup source) {
        this.source = source;
    }

    @Override
    public boolean isReady() {
        return ElementGroup.getInnerElement(this.source).isReady();
    }

    @Override
    public void render(Rectangle rect, ContextSettings settings, ColorSpace2 colorSpace) {
        ElementGroup.verifyState(this.source);
        Renderer stage = ElementGroup.getInnerElement(this.source);
        stage.render(rect.Clone(), settings, colorSpace);
    }

    @Override
    public void drawPixels(Rectangle rect, RowSink sink) {
        ElementGroup.checkState(this.source);
        Renderer e = this.source.requireInnerElement();
        e.drawPixels(rect.Clone(), sink);
    }

    @Override
    public void setPixelValue(int x, int y, int pixel) {
        ElementGroup.getInnerElement(this.source).setPixelValue(x, y, pixel);
    }

    @Override
    public ContextSettings getRenderState() {
        return ElementGroup.getInnerElement(this.source).getRenderState();
    }
}
