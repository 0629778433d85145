/*
 * Layout with no preparation step that places each run by forwarding to the inherited placeRun.
 */
package com.spire.pdf.packages;

public final class NoOpLayout extends TextRunLayout {

    public NoOpLayout() {
    }

    @Override
    public void prepareLayout() {
    }

    @Override
    public SizeVector placeRunAbstract(int start, int limit, ValueHolder5<Float> x, ValueHolder5<Float> y, StrokeStyle attr) {
        return placeRun(start, limit, x, y, attr);
    }

}
