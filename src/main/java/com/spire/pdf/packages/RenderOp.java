package com.spire.pdf.packages;

/**
 * A recorded drawing operation that can be copied and played onto a graphics
 * context.
 */
public interface RenderOp {
    RenderOp copy();

    void render(AlphaEffect vector, GraphicsContext4 graphicsContext, KeyType key);
}
