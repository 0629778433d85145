/*
 * Wraps another ColorSpace2 and passes forward calls to it, handing over Clone() results of the
 * rectangle and both points rather than the caller's objects; writeUnsupported always throws
 * NotImplementedException.
 */
package com.spire.pdf.packages;

public class GuardedPipe implements ColorSpace2 {
    private ColorSpace2 inner;

    private AbstractBitmapSurface context;

    private ContextSettings owner;

    public GuardedPipe(AbstractBitmapSurface d, ContextSettings e, ColorSpace2 p) {
        inner = p;
        context = d;
        owner = e;
    }

    @Override
    public void writeUnsupported(Rectangle rectangle, byte[] b, IntPoint4 posOut,
            IntPoint4 posPattern, ColorPair colorSNA) {
        throw new NotImplementedException();
    }

    @Override
    public void forward(Rectangle rectangle, byte[] data, IntPoint4 position, IntPoint4 index) {
        inner.forward(rectangle.Clone(), data, position.Clone(), index.Clone());

    }
}
