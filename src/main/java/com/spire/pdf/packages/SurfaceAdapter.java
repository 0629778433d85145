package com.spire.pdf.packages;

/**
 * Exposes a bitmap surface as a {@link PixelSource}.
 */
public class SurfaceAdapter implements PixelSource
{
    private final AbstractBitmapSurface surface;

    public SurfaceAdapter(AbstractBitmapSurface surface)
    {
        this.surface = surface;
    }

    @Override
    public boolean isReady()
    {
        return true;
    }

    @Override
    public void render(Rectangle rect, ContextSettings settings, ColorSpace2 buffer)
    {
        surface.renderTo(rect.Clone(), buffer, settings);
    }

    @Override
    public void drawPixels(Rectangle rect, RowSink sink)
    {
        surface.streamTo(rect.Clone(), sink);
    }

    @Override
    public ContextSettings getRenderState()
    {
        ContextSettings state = new ContextSettings();
        state.setConverter(PixelFormat.createRgba8888Variant1());
        state.setOffset(surface.getHeight() * 4);
        return state;
    }
}
