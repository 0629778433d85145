/*
 * Deferred operation that hands the render state's element, the state itself and the canvas to the
 * visitor and always returns true; the path argument is not used.
 */
package com.spire.pdf.packages;

public class ContextualVisitor
    extends DeferredOperation2
{
    public final BitmapGraphics owner;

    public ContextualVisitor(BitmapGraphics owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean execute(EnhancedMetafile visitor, Sample pathRenderState, PdfCanvas2 g, AsyncOperation3 path)
    {
        visitor.visit(pathRenderState.getElement(), pathRenderState, g);
        return true;
    }
}
