/*
 * Defers one drawing call. It holds the graphics owner, metafile, point array and listener, and on
 * execute hands them to drawElement on the owner's delegate.
 */
package com.spire.pdf.packages;

public class DrawImageSetAction implements Action {
    public final DeferredOperation2 listener;
    public final Point4[] steps;
    public final EnhancedMetafile request;
    public final LockedPdfGraphics owner;
    
    public DrawImageSetAction(LockedPdfGraphics owner, EnhancedMetafile request, Point4[] steps, DeferredOperation2 listener) {
        this.owner = owner; 
        this.request = request; 
        this.steps = steps; 
        this.listener = listener; 
    }

    @Override
    public void execute() { 
        LockedPdfGraphics.getDelegate( owner ).drawElement( request, steps, listener ); 
    }
}
