package com.spire.pdf.packages;

/**
 * A recorded drawing operation that can be copied and played onto a graphics
 * context: the processor a picture element draws its image with (StreamProcessor), played
 * under the name render.
 */
public interface RenderOp extends StreamProcessor {
    RenderOp copy();

    void render(AlphaEffect vector, GraphicsContext4 graphicsContext, KeyType key);

    @Override
    default void process(AlphaEffect effect, GraphicsContext4 context, KeyType info) {
        render(effect, context, info);
    }
}
