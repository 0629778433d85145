/*
 * Passes render, pixel-drawing and pixel-setting calls to a wrapped bitmap surface. It reports
 * itself ready whatever the surface's state, and it builds its own render state rather than asking
 * the surface.
 */
package com.spire.pdf.packages;

/**
 * Exposes a bitmap surface as the {@link Renderer} of another surface.
 */
public class SurfaceAdapter implements Renderer
{
    private final AbstractBitmapSurface surface;

    public SurfaceAdapter(AbstractBitmapSurface surface)
    {
        this.surface = surface;
    }

    public AbstractBitmapSurface getSurface()
    {
        return surface;
    }

    @Override
    public void setPixelValue(int x, int y, int pixel)
    {
        surface.setPixelValue(x, y, pixel);
    }

    @Override
    public boolean isReady()
    {
        // This does not consult surface.isReady().
        return true;
    }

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
    public ContextSettings getRenderState()
    {
        // A new settings object is built on each call, so changes made to it do not persist.
        ContextSettings state = new ContextSettings();
        state.setConverter(PixelFormat.createRgba8888Variant1());
        // The offset is four times the surface height, for example 400 for a surface of height
        // 100.
        state.setOffset(surface.getHeight() * 4);
        return state;
    }
}
