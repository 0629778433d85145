package com.spire.pdf.packages;

public abstract class AbstractTransform extends BaseTransform implements Context3 {
    public AbstractTransform(TransformContext context, GraphicsState7 state) {
        super(context, state);
    }

    public static AbstractTransform create(ImageDataSource s, GraphicsState7 state) {
        return new TiledImageSource(s, state);
    }

    @Override
    public abstract Block transformForward(Block dest, int direction);

    @Override
    public abstract int sizeOf(int count);

    @Override
    public abstract Block transformInverse(Block src, int srcOffset);
}
