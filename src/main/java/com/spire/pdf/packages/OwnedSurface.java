package com.spire.pdf.packages;

/**
 * Wraps a bitmap surface and passes the {@link Renderer} calls through to it.
 * The wrapped surface is disposed together with this wrapper when it is owned.
 */
public class OwnedSurface extends DisposableBase implements Renderer {

    private AbstractBitmapSurface surface;
    private boolean ownsSurface;

    public OwnedSurface(AbstractBitmapSurface surface)
    {
        this(surface, false);
    }

    public OwnedSurface(AbstractBitmapSurface surface, boolean ownsSurface)
    {
        initialize(surface, ownsSurface);
    }

    /**
     * Binds the image as the wrapped surface. If binding fails, the image is
     * disposed when it would have been owned.
     */
    private void initialize(AbstractDrawable image, boolean ownsImage)
    {
        if (image == null) throw new ArgumentException("image");
        try
        {
            AbstractBitmapSurface bmp = TypeUtil.tryCast(image, AbstractBitmapSurface.class);
            if (bmp == null) throw new ArgumentException(StringDecoder11.decode(""));
            this.surface = bmp;
            this.ownsSurface = ownsImage;
        }
        catch (RuntimeException e)
        {
            if (ownsImage) image.dispose();
            throw e;
        }
    }

    @Override
    public void disposeManaged()
    {
        if (ownsSurface) surface.dispose();
        super.disposeManaged();
    }

    public AbstractBitmapSurface getSurface() { return surface; }

    @Override
    public boolean isReady() { return surface.isReady(); }

    @Override
    public void render(Rectangle rect, ContextSettings settings, ColorSpace2 buffer)
    {
        surface.render(rect.Clone(), settings, buffer);
    }

    @Override
    public void drawPixels(Rectangle rect, RowSink sink)
    {
        surface.drawPixels(rect.Clone(), sink);
    }

    @Override
    public void setPixelValue(int x, int y, int pixel)
    {
        surface.setPixelValue(x, y, pixel);
    }

    @Override
    public ContextSettings getRenderState() { return surface.getRenderState(); }
}
