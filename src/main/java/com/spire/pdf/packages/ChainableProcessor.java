/*
 * A chain link that wraps a graphics context into a cell visitor and exposes the next link.
 */
package com.spire.pdf.packages;

public interface ChainableProcessor
{
    CellVisitor wrap(GraphicsContext4 overlayGfx);
    
    ChainableProcessor next();
}
