/*
 * Abstract base over BaseWaveletTransform that passes its context and state up and re-declares
 * decodeTile, getLevelCount and readTile as abstract; its create factory always returns a
 * TiledImageSource over the given TileSource.
 */
package com.spire.pdf.packages;

public abstract class AbstractTransform extends BaseWaveletTransform implements Context3 {
    public AbstractTransform(TransformContext context, GraphicsState7 state) {
        super(context, state);
    }

    public static AbstractTransform create(TileSource s, GraphicsState7 state) {
        return new TiledImageSource(s, state);
    }

    @Override
    public abstract Block decodeTile(Block dest, int direction);

    @Override
    public abstract int getLevelCount(int count);

    @Override
    public abstract Block readTile(Block src, int srcOffset);
}
